/*
 * Shows a full-screen dialog that cannot be cancelled and displays the code passed to newInstance.
 * Each of the first six characters goes into its own view. The only way out is the Cancel button,
 * which dismisses the dialog and then tells the listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class RemoteConnectBySecurityCodeDialog : FullScreenDialogFragment() {
    private lateinit var binding: DialogRemoteConnectBySecurityCodeBinding
    /**
     * Set by the host; cancelConnect is called only after dismiss, from the Cancel button.
     */
    var listener: CancelListener? = null

    private fun onCancelClick(view: View) {
        dismiss()
        listener?.cancelConnect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remote_connect_by_security_code, container, false)
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        return binding.root.also {
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val securityCode = getStringInArguments("generateCode")
        // Characters at index 0 through 5 go to t, u, v, w, x and y in order. An empty code leaves
        // them unchanged.
        if (securityCode.isNotEmpty()) {
            binding.v.t.text = securityCode[0].toString()
            binding.v.u.text = securityCode[1].toString()
            binding.v.v.text = securityCode[2].toString()
            binding.v.w.text = securityCode[3].toString()
            binding.v.x.text = securityCode[4].toString()
            binding.v.y.text = securityCode[5].toString()
        }
        // The pairing text resource is rendered as HTML.
        view.findViewById<CustomTextView>(R.id.tv_pair_detail).text = getString(R.string.text_pair_detail).toHtml()
    }


    companion object {
        /**
         * The code is stored under "generateCode", which onViewCreated reads back.
         */
        fun newInstance(generateCode: String) = RemoteConnectBySecurityCodeDialog().apply {
            arguments = bundleOf(
                "generateCode" to generateCode
            )
        }
    }

    interface CancelListener {
        fun cancelConnect()
    }
}
