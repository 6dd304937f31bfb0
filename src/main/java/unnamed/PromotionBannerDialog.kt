/*
 * Non-cancelable promotion dialog that shows an image from the PromotionInfoModel stored under
 * "data" by newInstance, with one action button laid over it. The binding is built once and the
 * image load starts at that time. When Glide finishes, whether it succeeds or fails, layoutBanner
 * sizes and places the button from the first button entry's percentage strings, then shows it,
 * focuses it and makes a click dismiss the dialog. The DismissListener passed to registerListener
 * is notified when the fragment is destroyed.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.PromotionInfoModel
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class PromotionBannerDialog : BaseDialogFragment() {
    private var binding: PromotionBannerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_promotion_banner,
                container,
                false
            )
            // The image loads only with the first inflation. A re-created view reuses the binding
            // without loading again.
            loadBannerImage(binding!!)
        }
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroy() {
        // The listener fires on fragment destruction, not on dismiss, and it runs before
        // super.onDestroy.
        listener?.onListener()
        super.onDestroy()
    }

    private var listener: DismissListener? = null

    fun registerListener(listener: DismissListener) {
        this.listener = listener
    }

    fun loadBannerImage(bannerBinding: PromotionBannerBinding) {
        // The shown status is saved before the data is checked, so it is recorded even when no
        // data is present.
        AppStorage.savePromotionShowStatus(true)
        val mData: PromotionInfoModel? = getParcelableByKey("data") as PromotionInfoModel?
        if (mData != null) {
            // btnList must hold at least one entry, and only the first one is used.
            val btn = mData.btnList[0]
            GlideApp.with(this)
                .load(mData.imagePath)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The button is laid out even when loading fails, so it still appears
                        // without an image. Returning false lets Glide go on with its normal
                        // target handling.
                        layoutBanner(bannerBinding, btn)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        layoutBanner(bannerBinding, btn)
                        return false
                    }
                })
                .into(bannerBinding.bannerImage)
        }
    }

    // Button position and size come as percentages of the screen
    fun layoutBanner(
        bannerBinding: PromotionBannerBinding,
        btn: PromotionInfoModel.Button
    ) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // top is measured from the screen top, so the remaining percentage becomes a bottom
        // margin. For example, "70%" on a 1080-pixel height gives 30, which is a 324-pixel margin.
        val marginValue = 100 - btn.top.replace("%", "").toInt()
        val dataMarginRaw: Int = calculatePercent(
            displayMetrics.heightPixels,
            marginValue
        )
        val buttonHeightRaw: Int = calculatePercent(
            displayMetrics.heightPixels,
            btn.height.replace("%", "").toInt()
        )

        var params: RelativeLayout.LayoutParams =
            bannerBinding.buttonLayout.layoutParams as RelativeLayout.LayoutParams
        // Only the bottom margin is set. The button row's height comes from the "height"
        // percentage, so "10%" gives 108 pixels at a height of 1080.
        params.setMargins(0, 0, 0, dataMarginRaw)
        params.height = buttonHeightRaw
        bannerBinding.buttonLayout.layoutParams = params

        val buttonWidthRaw: Int = calculatePercent(
            displayMetrics.widthPixels,
            btn.width.replace("%", "").toInt()
        )
        // The left margin is a share of the screen width. For example, "25%" of 1920 gives 480
        // pixels.
        val dataMarginW = calculatePercent(displayMetrics.widthPixels, btn.left.replace("%", "").toInt())

        bannerBinding.actionButton.text = btn.title
        bannerBinding.actionButton.width = buttonWidthRaw
        // This cast requires the action button to sit inside a LinearLayout.
        val paramsBtn: LinearLayout.LayoutParams =
            bannerBinding.actionButton.layoutParams as LinearLayout.LayoutParams
        paramsBtn.leftMargin = dataMarginW
        bannerBinding.actionButton.layoutParams = paramsBtn

        bannerBinding.actionButton.visibility = View.VISIBLE
        bannerBinding.actionButton.requestFocus()
        bannerBinding.actionButton.setOnClickListener { dismiss() }
    }

    fun calculatePercent(percentOfWhat: Int, number: Int): Int {
        // Integer math truncates the result. For example, 1080 * 33 / 100 gives 356.
        return (percentOfWhat * number) / 100
    }

    interface DismissListener {
        fun onListener()
    }

    companion object {
        fun newInstance(data: PromotionInfoModel): PromotionBannerDialog {
            val fragment = PromotionBannerDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
