/*
 * A confirmation dialog that shows an HTML-formatted message from its arguments and runs an
 * optional callback when the user picks continue or cancel. newInstance stores the message in the
 * arguments bundle, onCreateView inflates the layout, and onViewCreated fills the text, wires both
 * buttons and then focuses continue. The callbacks live only in fields, so they must be set on the
 * instance before it is shown.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.brivinia.mytvb2c.base.BaseActivity

class ConfirmDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(resource: String): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("resource", resource)
                }
            }
        }
    }

    private lateinit var binding: DialogConfirmBinding

    private var continueCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resource: String = getStringInArguments("resource")
        // An empty message leaves the layout's own text in place.
        if (resource.isNotEmpty()) {
            binding.messageText.text = resource.toHtml()
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        binding.continueButton.setOnClickListener {
            onContinueClick(it)
        }
        // Posting defers the focus request until the button is attached and laid out, so continue
        // is the default choice.
        binding.continueButton.post {
            focusContinueButton()
        }
    }

    private fun onContinueClick(view: View) {
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog does not stack it on this one.
        dismiss()
        continueCallback?.invoke()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        cancelCallback?.invoke()
    }

    private fun focusContinueButton() {
        binding.continueButton.requestFocus()
    }

    fun setCancelCallback(func: () -> Unit) {
        cancelCallback = func
    }

    fun setContinueCallback(func: () -> Unit) {
        continueCallback = func
    }

    fun show(ctx: Context) {
        // Any other context type shows nothing and raises no error.
        if (ctx is BaseActivity) {
            show(ctx.supportFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
    }
}
