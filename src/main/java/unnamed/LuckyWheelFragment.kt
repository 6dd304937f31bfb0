/*
 * A spin disables the button and asks the presenter for a check. The answer either re-enables the
 * button with a message, or starts a three-second rotation. When the rotation ends, it shows the
 * prize, re-enables the button and opens the phone dialog with the lucky number and prize log id.
 * The dialog's confirm passes the phone number and that log id back to the presenter, and its
 * reply is shown as a message. Errors re-enable the button and show the QR-code error with its
 * retry.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomButton
import com.google.gson.JsonObject

/**
 * The lucky wheel (service "lixi"). Spin asks the addon server (`lucky/check`, LuckyWheelPresenter)
 * for this box's turn: the answer names the wheel's prizes and the one won. The wheel turns to that
 * prize, the prize is shown, and the phone-number dialog (dialog_confirm_phone_lucky_wheel: the
 * lucky number and the number to send the prize to, the account's own to start with) sends it
 * (`lucky/update-mobile`). A refused turn shows the server's message.
 */
class LuckyWheelFragment : BaseMvpFragment<LuckyWheelPresenterContract>(), LuckyWheelView {

    private lateinit var wheel: View
    private lateinit var prizes: TextView
    private lateinit var result: TextView
    private lateinit var spinButton: CustomButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, ahead of onCreateView, where the spin button's click first uses
        // presenter.
        LuckyWheelPresenter(this, LuckyWheelRepositoryImpl())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_lucky_wheel, container, false)
        wheel = root.findViewById(R.id.wheel)
        prizes = root.findViewById(R.id.prizes)
        result = root.findViewById(R.id.result)
        spinButton = root.findViewById(R.id.button_spin)
        spinButton.setOnClickListener {
            // The button stays disabled until an answer, an error or the end of the animation, so
            // repeated OK presses cannot start a second check while one is running.
            spinButton.isEnabled = false
            presenter.check()
        }
        spinButton.requestFocus()
        return root
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: java.util.concurrent.Callable<Z>) {
        spinButton.isEnabled = true
        showErrorWithQRCode(throwable, func)
    }

    override fun onCheckLucky(status: Int, message: String, data: JsonObject?) {
        // A refused turn or missing data ends here with the button usable again; an empty server
        // message falls back to no_data.
        if (!isResponseCodeSuccess(status) || data == null) {
            spinButton.isEnabled = true
            showMessage(message.ifEmpty { getString(R.string.no_data) })
            return
        }
        val names = data.getAsJsonArray("prizes").map { it.asJsonObject.getString("name") }
        val prize = data.getAsJsonObject("prize").getString("name")
        prizes.text = names.joinToString("  •  ")
        // the prize's segment comes to the pointer at the top after five whole turns
        val segment = 360f / names.size.coerceAtLeast(1)
        // For example, with 8 prizes the segment is 45°, and for the prize at index 2 the target
        // is 1800 − 90 = 1710°, five turns less two segments. A prize name not in the list gives
        // indexOf −1, which is coerced to 0, so the wheel lands on the first segment. An empty
        // list gives a 360° segment instead of a division by zero.
        val target = 5 * 360f - segment * names.indexOf(prize).coerceAtLeast(0)
        ObjectAnimator.ofFloat(wheel, View.ROTATION, 0f, target).apply {
            duration = 3000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The fragment may have been removed during the three seconds; without this
                    // check, getString and the dialog would run against a detached fragment.
                    if (!isAdded) return
                    result.text = getString(R.string.lucky_wheel_prize, prize)
                    spinButton.isEnabled = true
                    askPhone(data.getString("lucky_number"), data.getString("prize_log_id"))
                }
            })
            start()
        }
    }

    override fun onSubmitPhone(status: Int, message: String, data: JsonObject?) {
        showMessage(message.ifEmpty { getString(R.string.no_data) })
    }

    private fun askPhone(luckyNumber: String, prizeLogId: String) {
        ConfirmPhoneDialog().apply {
            arguments = Bundle().apply {
                putString("lucky_number", luckyNumber)
                // The starting number is the stored config's "mobile" field, or an empty string
                // when there is no config.
                putString("mobile", AppConfigStore.responseConfig?.getString("mobile") ?: "")
            }
            onConfirm = { phone -> presenter.submitPhoneNumber(phone, prizeLogId) }
        }.show(activity().supportFragmentManager, ConfirmPhoneDialog::class.java.simpleName)
    }

    /**
     * The prize's phone number: digit keys type into the number (DEL takes one back), OK sends it.
     */
    class ConfirmPhoneDialog : BaseDialogFragment() {
        var onConfirm: ((String) -> Unit)? = null
        private lateinit var binding: DialogConfirmPhoneLuckyWheelBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = DialogConfirmPhoneLuckyWheelBinding.inflate(inflater, container, false)
            binding.luckyNumberInput.setValue(getStringInArguments("lucky_number"))
            binding.phoneInput.setValue(getStringInArguments("mobile"))
            binding.cancelButton.setOnClickListener { dismiss() }
            binding.confirmButton.setOnClickListener {
                if (binding.phoneInput.getValue().isEmpty()) {
                    binding.message.setText(R.string.lucky_wheel_phone_empty)
                    return@setOnClickListener
                }
                dismiss()
                onConfirm?.invoke(binding.phoneInput.getValue())
            }
            binding.confirmButton.requestFocus()
            return binding.root
        }

        override fun onStart() {
            super.onStart()
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                val value = binding.phoneInput.getValue()
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> binding.phoneInput.setValue(value.dropLast(1))
                    in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> binding.phoneInput.setValue(value + getCharacter(keyCode))
                    else -> return@setOnKeyListener false
                }
                true
            }
        }
    }
}
