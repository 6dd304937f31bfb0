/*
 * Banner-slider image loader that draws each URL into the given ImageView through Glide with
 * rounded corners. The corner radius is 4 passed through DisplayUtils.IntToPx, and the load is
 * skipped when the view is null.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GlideImageLoader(private val context: Context) : ss.com.bannerslider.ImageLoader {
    override fun loadImage(url: String?, imageView: ImageView?) {
        imageView?.let {
            GlideApp.with(context)
                .load(url)
                .apply((RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.IntToPx(4, context)))))
                .into(it)
        }
    }
}
