/*
 * Shows a QR payment dialog built from a JSON payload passed as the "data" argument, and asks a
 * presenter whether the payment went through. onCreate builds a QrCodePresenter with this fragment
 * as its view and parses the payload. onCreateView inflates the layout once, and bindViews fills
 * the labels, decodes the Base64 QR image and starts a one-second countdown. When the countdown
 * runs out or the user presses Check, checkQRCode is called, and onCheckQRCode reads the reply to
 * either restart the app, offer another wait, or finish the activity. The checkRequested flag
 * tells a user check apart from a timeout check.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import androidx.databinding.DataBindingUtil

class QrPaymentFragment : BaseDialogView<QRCodeView>(), QrCodeListener {

    /**
     * Holds the latest dialogs so onDestroyView can dismiss any that are still open; each new show
     * overwrites the reference.
     */
    private var infoDialog: MessageDialog2? = null
    private var confirmDialog: SettingsDialogFragment? = null
    private var requestData: JsonObject? = null
    private var countDownTimer: Timer? = null
    /**
     * Set from time_countdown in bindViews and decremented on the Timer thread.
     */
    private var remainingSeconds: Int = 0
    /**
     * True after the user presses Check; onCheckQRCode branches on it, and the "pay again" path
     * resets it.
     */
    private var checkRequested: Boolean = false

    private lateinit var binding: QrPaymentBinding
    private var requestId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QrCodePresenter(this, ProductRemoteDataSource(), CompositeDisposable())

        // bindViews reads requestData, so it must be parsed here before onCreateView runs.
        val payload = getStringInArguments("data", "")
        this.requestData = payload.toJsonObj()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once; a recreated view reuses the same root, so bindViews and its
        // countdown are not run again.
        val root = if (::binding.isInitialized.not()) {
            DataBindingUtil.inflate<QrPaymentBinding>(inflater, R.layout.dialog_qr_payment, container, false).also { binding ->
                this.binding = binding
                this.bindViews(binding)
            }.root
        } else binding.root
        return root
    }

    override fun onDestroyView() {
        // Stopped first so no further ticks are scheduled against a view that is going away.
        this.cancelCountDown()

        this.infoDialog?.dialog?.dismiss()
        this.confirmDialog?.dialog?.dismiss()

        this.activity().dismissLoadingView()
        super.onDestroyView()
        this.presenter.unsubscribe()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // On any presenter error, confirming re-runs the failed call in func, and ignoring
        // finishes the activity.
        this.showConfirmDialog(getString(R.string.text_qr_payment_error), getString(R.string.action_ignore), getString(R.string.action_re_payment),
            onConfirm = { func.call() },
            onCancel = { this.activity().finish() }
        )
    }

    fun bindViews(binding: QrPaymentBinding) {
        // Expects request_id, name, time_register, price, message, img_qrcode and time_countdown
        // in the payload, plus payment_code when userType is "2".
        this.requestData?.let { info ->
            this.requestId = info.get("request_id").asString

            binding.textName.text = getString(R.string.text_qr_package_name).format(info.get("name").asString).toHtml()
            binding.textTime.text = getString(R.string.text_qr_package_time).format(info.get("time_register").asString).toHtml()

            if (AppConfigStore.instance.userType == "2") {
                binding.textPaymentCode.visibility = View.VISIBLE
                binding.textPaymentCode.text = getString(R.string.text_qr_payment_code).format(info.get("payment_code").asString).toHtml()
            } else {
                binding.textPaymentCode.visibility = View.GONE
            }

            binding.textPrice.text = getString(R.string.text_qr_package_price).format(info.get("price").asString).toHtml()
            binding.textMessage.text = info.get("message").asString

            binding.imageQr.setImageBitmap(this.decodeBitmap(info.get("img_qrcode").asString))

            this.remainingSeconds = info.get("time_countdown").asInt
            this.startCountDown()
        }

        binding.buttonClose.setOnClickListener { dismiss(); activity?.finish() }
        binding.buttonCheck.setOnClickListener { this.checkRequested = true; this.presenter.checkQRCode(this.requestId) }
    }

    fun decodeBitmap(base64: String): Bitmap? {
        // Flag 0 is Base64.DEFAULT; BitmapFactory returns null if the bytes are not an image.
        val decode = Base64.decode(base64, 0)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    fun startCountDown() {
        // Cancelling first keeps a single timer, so restarting after "pay again" does not double
        // the tick rate.
        this.cancelCountDown()
        this.countDownTimer = Timer().apply {
            this.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, so the text is updated through runOnUiThread. For
                    // example, with 2 seconds left the first tick shows 1, and the second shows 0,
                    // cancels the timer and calls checkQRCode.
                    remainingSeconds -= 1

                    activity().runOnUiThread { binding.textCountDown.text = getString(R.string.text_count_down_qr_code).format(remainingSeconds.toString()).toHtml() }
                    if (remainingSeconds <= 0) {
                        cancelCountDown()
                        presenter.checkQRCode(requestId)
                    }
                }
            }, 1000L, 1000L)
        }
    }

    fun cancelCountDown() {
        this.countDownTimer?.let { it.cancel(); this.countDownTimer = null }
    }

    override fun onCheckQRCode(responseCode: Int, message: String, data: JsonObject?) {
        if (isResponseCodeSuccess(responseCode) && data != null) {
            // A register_trial of 3 counts as paid whoever started the check, and the app restarts
            // after the dialog.
            if (data.has("register_trial") && data.get("register_trial").asInt == 3) {
                this.showInfoDialog(getString(R.string.text_qr_prepaid_success)) { App.restartApp(activity()) }
            } else if (this.checkRequested) {
                // An error_code of 0 means not paid yet: confirming clears the flag and restarts
                // the countdown.
                if (data.get("error_code").asInt == 0) {
                    this.showConfirmDialog(getString(R.string.text_qr_prepaid_not_payment_yet), getString(R.string.action_ignore), getString(R.string.action_re_payment),
                        onConfirm = { this.checkRequested = false; this.startCountDown() },
                        onCancel = { this.activity().finish() }
                    )
                } else {
                    this.showInfoDialog(getString(R.string.text_qr_payment_error)) { this.activity().finish() }
                }
            } else this.showInfoDialog(getString(R.string.text_qr_payment_error)) { this.activity().finish() }
        } else if (this.checkRequested.not()) {
            // A failed reply to a countdown check is shown as a timeout; after a manual check, the
            // server message is shown instead.
            this.showInfoDialog(getString(R.string.text_qr_prepaid_timeout)) { this.activity().finish() }
        } else this.showInfoDialog(message) { this.activity().finish() }
    }

    override fun showLoading(loadingType: LoadingStyle) { this.showLoadingView() }
    override fun dismissLoading(loadingType: LoadingStyle) { this.dismissLoadingView() }

    fun showInfoDialog(message: String, onCallback: () -> Unit) {
        this.infoDialog = MessageDialog2.newInstance(message).apply {
            this.setCallback(object : MessageDialog.Callback {
                override fun onCallback() { onCallback() }
            })
            this.show(this@QrPaymentFragment.activity().supportFragmentManager, MessageDialog2::class.java.simpleName)
        }
    }

    fun showConfirmDialog(message: String, cancel: String, confirm: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // The confirm text comes before the cancel text here; the left button runs onCancel and
        // the right button runs onConfirm.
        this.confirmDialog = SettingsDialogFragment.newInstance(message, confirm, cancel).apply {
            this.setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() { onCancel() }
                override fun onRightButton() { onConfirm() }
            })
            this.show(this@QrPaymentFragment.activity().supportFragmentManager, SettingsDialogFragment::class.java.simpleName)
        }
    }

    companion object Factory {
        fun newInstance(data: String): QrPaymentFragment = QrPaymentFragment().apply {
            // Stores the raw JSON string, which onCreate parses.
            this.arguments = Bundle().apply { this.putString("data", data) }
        }
    }
}
