/*
 * Drives a pay-per-view purchase as a two-step tab flow, a phone-number step and an OTP step,
 * built in setupData when type_process is 2. onCreate reads the payment info JSON, the content
 * model, the content type and the bill number from the intent. getOTP sends the phone, content ids
 * and price to the presenter. onGetOTP stores the OTP response and calls performNextClick, and
 * payment then sends that response's request id with the OTP the user entered. The other methods
 * implement PaymentListener callbacks that show dialogs for session, update and server problems,
 * and handleFinish returns the result to the caller.
 */
package vn.brivinia.mytvb2c.views.support.ppv

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import unnamed.BillNumberGenerator
import unnamed.ConfirmOtpFragment
import unnamed.JsonObject
import unnamed.LoadingStyle
import unnamed.MessageDialog
import unnamed.MoviePaymentPresenter
import unnamed.NavTab
import unnamed.PaymentListener
import unnamed.PaymentRepositoryImpl
import unnamed.PaymentView5
import unnamed.PhoneInputFragment
import unnamed.SettingsDialogFragment
import unnamed.TypeToken
import unnamed.getInstance
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage
import unnamed.toJsonObj
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.MoviePaymentModel
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import io.reactivex.disposables.CompositeDisposable

class ConfirmPPVActivity : BaseProductExtraProductFlowActivity(), PaymentListener {

    /**
     * Phone used for the latest OTP request, which resendOTP reuses. It stays empty until getOTP
     * runs with payment info present.
     */
    private var lastPhone = ""

    var paymentInfo: JsonObject? = null

    var contentData: ContentModel.Data? = null

    var contentType = 0

    /**
     * Response of the first successful OTP request. payment reads its request_id, so before that
     * the id is sent as an empty string.
     */
    var otpResponse: JsonObject? = null

    /**
     * Bill number shared by every OTP request from this screen. It is generated with the prefix
     * "o" here and replaced in onCreate by the bill_number extra when that extra is present.
     */
    private var billNumber = BillNumberGenerator.createBillNumber("o")

    override lateinit var presenter: PaymentView5

    override fun reloadProfile(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearProfileAndReload()
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Data is cleared before the dialog appears, so it is gone even if the dialog is never
     * confirmed. Confirming calls clearDataAndGotoLogin.
     */
    override fun deviceDeletedByAnother(message: String) {
        clearData()
        MessageDialog.newInstance(message, getString(R.string.btn_login)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * Both buttons close every activity of this task. The store button first tries the store app
     * URI, then the web store page, and it still closes the app when neither can be opened.
     */
    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.close_app)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.getInstance().packageName}")))
                    } catch (exception: android.content.ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")))
                        } catch (exception2: android.content.ActivityNotFoundException) {
                        }
                    }
                    finishAffinity()
                }

                override fun onLeftButton() {
                    finishAffinity()
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Does nothing until onCreate has set paymentInfo. A missing content id, type id or
     * payment_price is sent as an empty string. resend is passed through so onGetOTP can tell a
     * resend from a first request.
     */
    fun getOTP(phone: String, resend: Boolean = false) {
        if (null == paymentInfo) {
            return
        }
        val contentId = contentData?.contentId ?: ""
        val contentTypeId = contentData?.typeId ?: ""
        val paymentPrice = paymentInfo?.getString("payment_price", "") ?: ""
        lastPhone = phone
        presenter.getOTP(contentId, contentTypeId, paymentPrice, phone, resend, billNumber)
    }

    /**
     * RESULT_CANCELED closes without setting a result. Any other code, for example RESULT_OK from
     * onPayment, returns content_type and the content model to the caller.
     */
    fun handleFinish(resultCode: Int) {
        if (resultCode == Activity.RESULT_CANCELED) finish()
        else {
            val resultIntent = Intent()
            resultIntent.putExtra("content_type", contentType)
            resultIntent.putExtra("model", contentData)
            setResult(resultCode, resultIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the data extra yields no JSON object, onCreate stops here and leaves paymentInfo and
        // contentData null, so getOTP later returns without making a request.
        paymentInfo = (intent.getStringExtra("data") ?: "").toJsonObj() ?: return

        // Without the model extra, the content type and the bill number extra are never read.
        // contentType stays 0, so payment sends nothing.
        contentData = intent.getParcelableExtra("model") ?: return

        contentType = intent.getIntExtra("content_type", 0)

        billNumber = intent.getStringExtra("bill_number") ?: BillNumberGenerator.createBillNumber("o")
    }

    override fun onEmcApp(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Shows the error with a QR code, passing along the failed call and a closing action that
     * finishes this screen.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(this, throwable, func) {
            finish()
        }
    }

    /**
     * A failure or a null response shows the message. A successful resend only shows a toast and
     * keeps the earlier otpResponse. A first success stores the response and calls
     * performNextClick.
     */
    override fun onGetOTP(responseCode: Int, message: String, response: JsonObject?, resend: Boolean) {
        if (isResponseCodeSuccess(responseCode) && null != response) {
            if (resend) {
                Toast.makeText(this, R.string.support_otp_resend, Toast.LENGTH_SHORT).show()
            } else {
                otpResponse = response
                performNextClick()
            }
        } else {
            showMessage(this, message)
        }
    }

    override fun onOptionalData(optionalObj: JsonObject) {
    }

    /**
     * Success finishes with RESULT_OK and returns the content to the caller. Failure shows the
     * message and keeps the screen open.
     */
    override fun onPayment(responseCode: Int, message: String) {
        if (isResponseCodeSuccess(responseCode)) {
            handleFinish(Activity.RESULT_OK)
        } else {
            showMessage(this, message)
        }
    }

    /**
     * Wraps the retry action so the button of the server-not-supported dialog runs it again.
     */
    internal class RetryCallback(private val func: () -> Unit) : MessageDialog.Callback {

        override fun onCallback() {
            func()
        }
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog.newInstance(message, getString(R.string.action_retry)).apply {
            setCallback(RetryCallback(func))
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Only content type 1 is handled, and other values send no request. The stored payment info is
     * converted to MoviePaymentModel with Gson, and a missing partition defaults to "1".
     */
    fun payment(otpFromUser: String) {
        when (contentType) {
            // content type 1 is paid through the movie payment flow
            1 -> {
                val paymentMovien: MoviePaymentModel = Gson().fromJson(paymentInfo!!, object : TypeToken<MoviePaymentModel>() {}.type)
                val requestId = otpResponse?.getString("request_id") ?: ""
                val id = contentData?.contentId ?: ""
                val type = contentData?.typeId ?: ""
                val partition = contentData?.partition ?: "1"
                presenter.paymentMovie(requestId, otpFromUser, id, type, partition, paymentMovien)
            }
        }
    }

    override fun requireReLogin(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Unlike forceUpdateApp, the cancel button here takes no action and does not close the app.
     */
    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.getInstance().packageName}")))
                    } catch (exception: android.content.ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")))
                        } catch (exception2: android.content.ActivityNotFoundException) {
                        }
                    }
                    finishAffinity()
                }

                override fun onLeftButton() {
                }
            })
            show(this@ConfirmPPVActivity)
        }
    }

    /**
     * Requests a new OTP for the last phone with resend set, so a success only shows a toast and
     * leaves otpResponse unchanged.
     */
    fun resendOTP() {
        getOTP(lastPhone, true)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun setupData(data: MutableList<NavTab>) {
        val paymentRepository = PaymentRepositoryImpl()
        val composite = CompositeDisposable()
        MoviePaymentPresenter(this, paymentRepository, composite)

        // type_process defaults to 2. Only the value 2 adds the phone and OTP tabs, and any other
        // value adds no tabs.
        val typeProcess = intent.getIntExtra("type_process", 2)
        setupTitle(getString(R.string.text_payment_content))
        if (typeProcess == 2) {
            data.add(NavTab(0, R.drawable.ic_step_1_active, R.drawable.ic_step_1_inactive, getString(R.string.title_enter_phone), PhoneInputFragment(), PhoneInputFragment::class.java.simpleName, true))
            data.add(NavTab(1, R.drawable.ic_step_2_active, R.drawable.ic_step_2_inactive, getString(R.string.title_enter_otp), ConfirmOtpFragment(), ConfirmOtpFragment::class.java.simpleName, false))
        }
    }

    /**
     * Every loading style shows the same loading view, and dismissLoading likewise ignores the
     * style.
     */
    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }
}
