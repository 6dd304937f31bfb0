/*
 * Dialog for entering and submitting a voucher code. The code can be typed with the on-screen
 * keyboard dialog or with digit keys on a remote, and Apply hands a non-empty code to the
 * presenter. The presenter answers through onSuccess or onErrorWithThrowable, each of which shows
 * a MessageDialog2. After a successful code, that message's callback restarts the app. Close
 * dismisses the dialog before telling the optional callback.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import java.util.concurrent.Callable
import io.reactivex.disposables.CompositeDisposable

class VoucherDialog : BaseDialogView<VoucherSubmitter>(), SuccessView {

    var callback: CloseCallback? = null
    private var binding: DialogVoucherBinding? = null
    /**
     * Holds the last text from the keyboard dialog; submission reads the input field, not this
     * value.
     */
    private var voucherCode: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated once and kept, so listeners are bound a single time even when the view is
        // recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voucher, container, false)
            bindClickListeners(binding!!)
        }

        return binding!!.root
    }

    private fun bindClickListeners(binding: DialogVoucherBinding) {
        binding.voucherInput.setOnClickListener { showVoucherInput(this, binding, it) }
        binding.buttonClose.setOnClickListener { onCloseClick(this, it) }
        binding.buttonApply.setOnClickListener { onSubmitClick(binding, this, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Only key-down events are acted on. Key-up events and unlisted keys return false, leaving
        // them to the dialog's default key handling.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->

            // Digit keys are appended to the voucher field; channel up/down are consumed
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> true
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
                    KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9 -> {
                        val ber = binding!!.voucherInput.text.toString() + getCharacter(keyCode)
                        binding!!.voucherInput.setText(ber)
                        true
                    }
                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        }

    }

    /**
     * Creates a VoucherPresenter with this dialog as its view, a ProductRemoteDataSource and a
     * fresh CompositeDisposable on every onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VoucherPresenter(this, ProductRemoteDataSource(), CompositeDisposable())
        System.currentTimeMillis()

    }

    /**
     * Unsubscribes the presenter when the view goes away, while the binding itself is kept for
     * reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    /**
     * Both branches show the message, but only a code accepted by isResponseCodeSuccess gets
     * RestartAppCallback attached.
     */
    override fun onSuccess(responseCode: Int, message: String) {
        if (isResponseCodeSuccess(responseCode)) {
            val messageDialog = MessageDialog2.newInstance(message)
            messageDialog.callback = RestartAppCallback(responseCode, this)

            messageDialog.show(activity().supportFragmentManager, MessageDialog2::class.java.simpleName)
        } else {
            val messageDialog = MessageDialog2.newInstance(message)

            messageDialog.show(activity().supportFragmentManager, MessageDialog2::class.java.simpleName)
        }
    }

    /**
     * The shown text comes from getErrorMessage; func is never invoked here, so nothing is
     * retried.
     */
    override fun <T> onErrorWithThrowable(error: Throwable, func: Callable<T>) {
        val messageDialog = MessageDialog2.newInstance(getErrorMessage(error))

        messageDialog.show(activity().supportFragmentManager, MessageDialog2::class.java.simpleName)
    }

    override fun showLoading(style: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(style: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * When the message dialog calls back, it restarts the app from the voucher dialog's activity,
     * re-checking the response code first.
     */
    private class RestartAppCallback(private val responseCode: Int, private val voucherDialog: VoucherDialog) : MessageDialog.Callback {
        override fun onCallback() {
            if (isResponseCodeSuccess(responseCode)) {
                App.restartApp(voucherDialog.activity())
            }
        }
    }

    companion object {

        fun newInstance(): VoucherDialog {
            return VoucherDialog()
        }

        /**
         * Seeds the keyboard dialog with the field's current text. Every update is written
         * straight back into voucherCode and the field, so the field follows the typing, and a
         * null update becomes an empty string.
         */
        private fun showVoucherInput(dialog: VoucherDialog, binding: DialogVoucherBinding, ignored: View) {
            val builder = KeyBoardDialog.Builder()
            builder.setType("text")
            builder.setTitle(dialog.getString(R.string.text_voucher_desc))
            dialog.voucherCode = binding.voucherInput.text.toString()
            builder.setDefVal(dialog.voucherCode)
            builder.setKeyBoardCallback(object : KeyboardListener {
                override fun onKeyBoardShow() {

                }

                override fun onKeyBoardHide() {

                }

                override fun onKeyBoardUpdate(textValue: String?) {
                    dialog.voucherCode = textValue.orEmpty()
                    binding.voucherInput.setText(dialog.voucherCode)
                }
            })
            dialog.activity().showKeyBoard(builder)
        }


        /**
         * Dismisses first, then calls onClose only if a callback was set.
         */
        private fun onCloseClick(dialog: VoucherDialog, ignored: View) {
            dialog.dismiss()
            if (dialog.callback != null) {
                dialog.callback!!.onClose()
            }
        }

        /**
         * Empty input shows a toast and sends nothing to the presenter.
         */
        private fun onSubmitClick(binding: DialogVoucherBinding, dialog: VoucherDialog, ignored: View) {
            val voucherCode = binding.voucherInput.text.toString()
            if (!TextUtils.isEmpty(voucherCode)) {
                dialog.presenter.submitVoucher(voucherCode)
            } else {
                Toast.makeText(dialog.activity(), R.string.invitation_code_input_empty, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Lets the host react when the user presses Close.
     */
    interface CloseCallback {

        fun onClose()
    }
}
