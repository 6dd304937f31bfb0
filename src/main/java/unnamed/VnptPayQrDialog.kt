/*
 * Full-screen dialog that shows a payment QR code. The model is read from the fragment arguments
 * in onCreate. The layout is inflated once; its container background is loaded by Glide and the QR
 * image is decoded from a Base64 string. Tapping the container dismisses the dialog. Callers
 * create it with newInstance, then call show.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.model.VNPTPayQrModel

class VnptPayQrDialog : FullScreenDialogFragment() {

    private var qrModel: VNPTPayQrModel? = null
    /**
     * The binding is kept across view recreation, so onCreateView reuses it and the content is
     * bound only once.
     */
    private var binding: FragmentDialogVnptpayQrCodeBinding? = null
    private var alertDialog: MessageDialog? = null
    private var confirmDialog: SettingsDialogFragment? = null

    companion object {
        fun newInstance(data: VNPTPayQrModel): VnptPayQrDialog {
            val i = VnptPayQrDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            i.arguments = bundle
            return i
        }
    }

    /**
     * Glide target that sets the loaded drawable as the container's background instead of filling
     * an ImageView.
     */
    class BackgroundTarget(private val binding: FragmentDialogVnptpayQrCodeBinding) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.container.background = resource
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrModel = getParcelableByKey("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_vnptpay_qr_code, container, false)
            bindContent(binding!!)
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        alertDialog?.dialog
        confirmDialog?.dialog
        // Hides the activity's loading view when this dialog's view is destroyed.
        activity().dismissLoadingView()
        super.onDestroyView()
    }

    private fun decodeQrBitmap(encoded: String?): Bitmap? {
        val decodedString = Base64.decode(encoded, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a decodable image, which leaves the
        // QR ImageView empty.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(activity: BaseActivity) = show(
        activity.supportFragmentManager,
        VnptPayQrDialog::class.java.simpleName
    )

    private fun bindContent(binding: FragmentDialogVnptpayQrCodeBinding) {
        Glide.with(this).load(qrModel?.bg)
            .into(BackgroundTarget(binding))
        binding.imageQrCode.setImageBitmap(decodeQrBitmap(qrModel?.imageQrCode))
        // Tapping anywhere on the container closes the dialog.
        binding.container.setOnClickListener{
            this.dismiss()
        }

    }


}
