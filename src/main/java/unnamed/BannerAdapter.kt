/*
 * Feeds a list of user-guide entries to a banner slider: each slide's image view gets fixed
 * height, padding, a banner background and stretched scaling, then loads that entry's img path and
 * reports focus changes, with the slide's position, to the listener supplied by the caller.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.UserGuideModel
import androidx.core.content.ContextCompat
import ss.com.bannerslider.adapters.SliderAdapter
import ss.com.bannerslider.viewholder.ImageSlideViewHolder

class BannerAdapter(
    private var images: List<UserGuideModel.DataUserGuide>,
    private val context: Context,
    private var listenerFocus: (isFocus: Boolean, pos: Int)->Unit
) : SliderAdapter() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindImageSlide(position: Int, holder: ImageSlideViewHolder?) {
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The fixed height of 350, converted by DimensionUtils.IntToPx, replaces the WRAP_CONTENT
        // height passed to the constructor, so every slide gets the same height.
        layoutParams.height = DimensionUtils.IntToPx(350, context)
        val padding = DimensionUtils.IntToPx(4, context)
        holder?.imageView?.setPadding(padding, padding, padding, padding)
        holder?.imageView?.background =
            ContextCompat.getDrawable(context, R.drawable.background_banner_slide)
        holder?.imageView?.layoutParams = layoutParams
        holder?.imageView?.adjustViewBounds = true
        holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
        val imagePath = images[position].img
        // The lambda captures this call's position, so a focus change on slide 2 invokes the
        // listener with (isFocus, 2).
        holder?.imageView?.setOnFocusChangeListener { _, isFocus ->
            listenerFocus.invoke(isFocus, position)
        }
        holder?.bindImageSlide(imagePath)
    }
}
