/*
 * Full-screen dialog that shows a QR code for pairing a remote, with a cancel button that closes
 * it and notifies an optional listener. newInstance stores the code in the arguments.
 * onViewCreated wraps it in a JSON object with result 0 and message "success", renders that as a
 * 500×500 QR bitmap, and fills the pairing text from an HTML string resource.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class RemoteConnectByQRCodeDialog : FullScreenDialogFragment() {
    interface CancelConnectListener {
        fun cancelConnect()
    }

    var listener: CancelConnectListener? = null

    private lateinit var binding: DialogRemoteConnectByQrCodeBinding

    /**
     * Dismisses first, then calls the listener; with no listener set, cancel only closes the
     * dialog.
     */
    fun onCancelClick(view: View) {
        dismiss()
        listener?.cancelConnect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here, before onViewCreated runs and uses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remote_connect_by_qr_code, container, false)

        binding.btnCancel.setOnClickListener(this::onCancelClick)
        // The back key cannot close the dialog; only the cancel button does.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Key must match the one written in newInstance.
        val generateCode = getStringInArguments("generateCode")
        val jsonObject = com.google.gson.JsonObject()
        jsonObject.addProperty("result", 0)
        jsonObject.addProperty("message", "success")
        jsonObject.addProperty("data", generateCode)

        val bitmap = AppUtils.createQRCode(JsonUtils.convertToString(jsonObject), 500, 500)
        // A null bitmap leaves the image view unchanged.
        bitmap?.let { binding.ivQrCode.setImageBitmap(bitmap) }
        val text: TextView = view.findViewById<CustomTextView>(R.id.tv_pair_detail)
        text.text = getString(R.string.text_pair_detail).toHtml()
    }

    companion object {
        fun newInstance(generateCode: String): RemoteConnectByQRCodeDialog {
            val args = bundleOf(
                "generateCode" to generateCode
            )
            val fragment = RemoteConnectByQRCodeDialog()
            fragment.arguments = args
            return fragment
        }

    }
}
