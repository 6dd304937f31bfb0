/*
 * Non-cancelable dialog that asks for a password and compares it with one supplied through
 * arguments. newInstance stores the expected value and onCreate reads it back. onCreateDialog
 * builds a half-width window, and onCreateView supplies the dialog_security layout. Confirm calls
 * Callback.onNext only on an exact match, while close dismisses and calls onClose.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

class PasswordDialogFragment : AppDialogFragment() {
    companion object FACTORY {
        fun newInstance(password: String): PasswordDialogFragment {
            val fragment = PasswordDialogFragment()
            val bundle = Bundle()
            bundle.putString("password", password)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: DialogSecurityBinding? = null

    interface Callback {
        fun onNext()
        fun onClose()
    }

    var callback: Callback? = null
    /**
     * The JvmName is needed because the property's own setter already compiles to
     * setCallback(Callback), and two identical JVM signatures would not compile.
     */
    @JvmName("setCallbackListener")
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
    private var password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must use the same "password" key that newInstance writes, or the stored value is never
        // read.
        password = getStringInArguments("password", getString(R.string.key_encrypt_decrypt))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(requireContext())
        relativeLayout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val dialog = Dialog(requireContext())
        dialog.setContentView(relativeLayout)
        // Dialog takes half of the screen width
        dialog.window?.setLayout(
            DisplayUtils.getDisplayMetrics(requireContext()).widthPixels * 5 / 10,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_security, container, false)
            bindListeners(binding!!)
        }
        // Set on every view creation, so back presses and outside touches never dismiss the
        // dialog; only the two buttons do.
        isCancelable = false
        return binding!!.root
    }

    private fun bindListeners(binding: DialogSecurityBinding) {
        binding.buttonClose.setOnClickListener { onCloseClick(it) }
        binding.buttonConfirm.setOnClickListener { onConfirmClick(binding, it) }
    }

    /**
     * Dismisses before notifying, so the callback runs with the dialog already being removed.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        callback?.onClose()
    }

    private fun onConfirmClick(binding: DialogSecurityBinding, view: View) {
        val pass = binding.inputPassword.text.toString()
        if (!TextUtils.isEmpty(pass)) {
            // The comparison is exact and case-sensitive, so "Abc" never matches "abc". An empty
            // entry is rejected earlier with its own toast.
            if (password == pass) {
                dismiss()
                callback?.onNext()
            } else {
                Toast.makeText(requireContext(), R.string.mytv_password_input_wrong, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireContext(), R.string.mytv_password_input_empty, Toast.LENGTH_SHORT).show()
        }
    }
}
