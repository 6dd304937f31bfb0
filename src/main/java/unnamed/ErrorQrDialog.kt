package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R

/**
 * A playback error with one button and a QR code of what went wrong (the content, the account,
 * the version, the device and the time) for the operator's support; the button closes the dialog
 * and runs the callback.
 */
class ErrorQrDialog : FullScreenDialogFragment() {

    companion object {
        fun newInstance(message: String, cancelable: Boolean, qrCodeData: String): ErrorQrDialog = ErrorQrDialog().apply {
            arguments = bundleOf("message" to message, "cancelable" to cancelable, "qrcode_data" to qrCodeData)
        }
    }

    private lateinit var binding: QrCodeDialogBinding
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun show(screen: ScreenContext) {
        show(screen.activity().supportFragmentManager, ErrorQrDialog::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QrCodeDialogBinding.inflate(inflater, container, false)
        isCancelable = getBooleanInArguments("cancelable")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.text = getString(R.string.message)
        binding.textMessage.text = getStringInArguments("message")
        binding.buttonCancel.visibility = View.GONE
        binding.buttonOk.text = getString(R.string.action_ok)
        binding.buttonOk.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
        AppUtils.createQRCode(getStringInArguments("qrcode_data"))?.let { binding.imageQrCode.setImageBitmap(it) }
        binding.buttonOk.requestFocus()
    }
}
