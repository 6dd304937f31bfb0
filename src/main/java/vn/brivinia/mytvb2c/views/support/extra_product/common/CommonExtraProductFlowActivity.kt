/*
 * Runs a step-by-step flow to register or cancel an extra product. setupData reads the launch
 * intent into the fields and fills the step list with fragments, picking the steps by action and
 * processType. The public support functions send requests to the presenter, which answers through
 * the PurchaseView callbacks onGetOTP, onRegister and onCancel. On success those callbacks write
 * arguments into the next step's fragment and advance with performNextClick; on failure they show
 * a message dialog. pendingOtpData carries the OTP response from onGetOTP to register, and the
 * other callbacks handle session, update and crash cases with dialogs.
 */
package vn.brivinia.mytvb2c.views.support.extra_product.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R

import unnamed.DialogUtils
import unnamed.ExtraProductFinishCancelFragment
import unnamed.ExtraProductFinishRegisterFragment
import unnamed.ExtraProductInputOTPFragment
import unnamed.ExtraProductInputPasswordFragment
import unnamed.ExtraProductInputPhoneFragment
import unnamed.ExtraProductInteractor
import unnamed.ExtraProductIntroFragment
import unnamed.ExtraProductVerifyCodeFragment
import unnamed.FimPlusRepository
import unnamed.getInstance
import unnamed.showErrorWithQRCode
import unnamed.showMessage
import unnamed.JsonUtils
import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.NavTab
import unnamed.ProductRegisterView
import unnamed.PromotionPresenter
import unnamed.PurchaseView
import unnamed.ResponseErrorCode
import unnamed.ScreenName
import unnamed.SettingsDialogFragment

import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class CommonExtraProductFlowActivity : BaseProductExtraProductFlowActivity(), PurchaseView {

    /**
     * Declared lateinit and never assigned in this class, so it must be set before
     * getVerifyCodeOrNext, getOtp, register or cancel run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ProductRegisterView
    /**
     * Read from "type_process" with a default of 1. A value of 1 builds the three-step register
     * flow and makes getVerifyCodeOrNext request an OTP; any other value builds the four-step
     * phone and OTP flow.
     */
    private var processType = 0
    /**
     * Holds 1 until setupData reads "action". 1 builds the register steps and 2 the cancel steps;
     * any other value adds no steps, and screenName then reports the cancel screen.
     */
    private var action = 1
    /**
     * A value of 1 selects FimPlusRepository for the presenter and makes register send
     * promotionId; other values use ExtraProductInteractor and send an empty promotion id.
     */
    private var flowType = 2
    private var promotionId = ""
    private var productName = ""
    var productInfo = ""
        private set
    private var billNumber = ""

    /**
     * Body of the last successful OTP response. register reads "request_id" from it, and
     * getVerifyCodeOrNext clears it before each new request so an old request id is not sent
     * again.
     */
    private var pendingOtpData: JsonObject? = null

    /**
     * Only action 1 maps to the register screen; every other value, including 2, maps to the
     * cancel screen.
     */
    override val screenName: String
        get() = when (action) {
            1 -> ScreenName.REGISTER_EXTRA_PRODUCT.value
            else -> ScreenName.CANCEL_EXTRA_PRODUCT.value
        }

    /**
     * Both buttons end in finishAffinity, so after this dialog the app cannot keep running
     * whichever button is chosen.
     */
    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message, getString(R.string.open_store), getString(R.string.close_app)
        ).run {
            setCallback(
                object :
                    SettingsDialogFragment.Callback {
                    override fun onRightButton() {
                        try {
                            this@CommonExtraProductFlowActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${App.getInstance().packageName}")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            // The market: URI fails with ActivityNotFoundException when no app
                            // handles it, so the web store URL is tried next; if that also fails
                            // the error is swallowed.
                            try {
                                this@CommonExtraProductFlowActivity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                                    )
                                )
                            } catch (anfe2: ActivityNotFoundException) {
                            }
                        }
                        // Runs whether or not a store page opened, closing every activity in this
                        // task.
                        finishAffinity()
                    }

                    override fun onLeftButton() {
                        finishAffinity()
                    }

                })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    /**
     * The loading type is ignored; one shared loading view covers every request.
     */
    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun deviceDeletedByAnother(message: String) {
        // Local data is cleared before the dialog appears, so it is gone even if the dialog is
        // never confirmed.
        clearData()
        MessageDialog.newInstance(message, getString(R.string.btn_login)).run {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    override fun setupData(data: MutableList<NavTab>) {
        // A missing "type" extra gives 2 either way. flowType must be set before the presenter
        // below is built, because it picks the repository.
        flowType = if (intent.hasExtra("type")) intent.getIntExtra("type", 2) else 2
        // the presenter instance is not kept here
        PromotionPresenter(
            this, if (flowType == 1) FimPlusRepository() else ExtraProductInteractor(), CompositeDisposable()
        )
        processType = intent.getIntExtra("type_process", 1)
        promotionId = intent.getStringExtra("promotion_id") ?: ""
        productName = intent.getStringExtra("product_name") ?: ""
        productInfo = intent.getStringExtra("product_info") ?: ""
        billNumber = intent.getStringExtra("bill_number") ?: ""
        // action is read after productName and before the when, which uses it to choose the step
        // list.
        action = intent.getIntExtra("action", 1)
        setupTitle(productName)
        // Tab indexes start at 0 and match list order; only the first tab gets true as the last
        // argument. Example: action 1 with processType 1 gives Intro(0), VerifyCode(1),
        // FinishRegister(2); with processType 2 it gives Intro(0), InputPhone(1), InputOTP(2),
        // FinishRegister(3).
        when (action) {
            1 -> {
                if (processType == 1) {
                    data.add(
                        NavTab(
                            0, R.drawable.ic_step_1_active,
                            R.drawable.ic_step_1_inactive,
                            getString(R.string.text_introduction),
                            ExtraProductIntroFragment.newInstance(),
                            ExtraProductIntroFragment::class.java.simpleName, true
                        )
                    )
                    data.add(
                        NavTab(
                            1, R.drawable.ic_step_2_active,
                            R.drawable.ic_step_2_inactive,
                            getString(R.string.mytv_security_code_input_title),
                            ExtraProductVerifyCodeFragment.newInstance(),
                            ExtraProductVerifyCodeFragment::class.java.simpleName, false
                        )
                    )
                    data.add(
                        NavTab(
                            2, R.drawable.ic_step_3_active,
                            R.drawable.ic_step_3_inactive,
                            getString(R.string.title_finish_step),
                            ExtraProductFinishRegisterFragment.newInstance(),
                            ExtraProductFinishRegisterFragment::class.java.simpleName, false
                        )
                    )
                } else {
                    data.add(
                        NavTab(
                            0, R.drawable.ic_step_1_active,
                            R.drawable.ic_step_1_inactive,
                            getString(R.string.text_introduction),
                            ExtraProductIntroFragment.newInstance(),
                            ExtraProductIntroFragment::class.java.simpleName, true
                        )
                    )
                    data.add(
                        NavTab(
                            1, R.drawable.ic_step_2_active,
                            R.drawable.ic_step_2_inactive,
                            getString(R.string.title_enter_phone),
                            ExtraProductInputPhoneFragment.newInstance(),
                            ExtraProductInputPhoneFragment::class.java.simpleName, false
                        )
                    )
                    data.add(
                        NavTab(
                            2, R.drawable.ic_step_3_active,
                            R.drawable.ic_step_3_inactive,
                            getString(R.string.title_enter_otp),
                            ExtraProductInputOTPFragment.newInstance(),
                            ExtraProductInputOTPFragment::class.java.simpleName, false
                        )
                    )
                    data.add(
                        NavTab(
                            3, R.drawable.ic_step_4_active,
                            R.drawable.ic_step_4_inactive,
                            getString(R.string.title_finish_step),
                            ExtraProductFinishRegisterFragment.newInstance(),
                            ExtraProductFinishRegisterFragment::class.java.simpleName, false
                        )
                    )
                }
            }
            // The cancel flow has two steps: password entry at index 0 and the cancel result at
            // index 1.
            2 -> {
                data.add(
                    NavTab(
                        0, R.drawable.ic_step_1_active,
                        R.drawable.ic_step_1_inactive,
                        getString(R.string.title_confirm_password),
                        ExtraProductInputPasswordFragment.newInstance(),
                        ExtraProductInputPasswordFragment::class.java.simpleName, true
                    )
                )
                data.add(
                    NavTab(
                        1, R.drawable.ic_step_2_active,
                        R.drawable.ic_step_2_inactive,
                        getString(R.string.title_finish_step),
                        ExtraProductFinishCancelFragment.newInstance(),
                        ExtraProductFinishCancelFragment::class.java.simpleName, false
                    )
                )
            }
        }
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // The throwable and func go to the dialog helper, and its closing lambda finishes this
        // activity.
        DialogUtils.showErrorWithQRCode(this, throwable, func) {
            finish()
        }
    }

    override fun restartWhenCrashed(message: String) {
        // The toast is shown before App.restartApp is called.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun requireReLogin(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).run {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    override fun reloadProfile(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).run {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearProfileAndReload()
                }
            })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    /**
     * Unlike forceUpdateApp, the left button does nothing, so the user can dismiss the dialog and
     * stay in the app; the right button still opens the store and then calls finishAffinity.
     */
    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.open_store),
            getString(R.string.action_cancel)
        ).run {
            setCallback(
                object : SettingsDialogFragment.Callback {
                    override fun onLeftButton() {
                        // Ignore
                    }

                    override fun onRightButton() {
                        try {
                            this@CommonExtraProductFlowActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${App.getInstance().packageName}")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            try {
                                this@CommonExtraProductFlowActivity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                                    )
                                )
                            } catch (anfe2: ActivityNotFoundException) {
                            }
                        }
                        finishAffinity()
                    }

                })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog.newInstance(message, getString(R.string.action_retry)).run {
            // FuncCallback runs the given func when the retry button is pressed.
            setCallback(FuncCallback(func))
            show(this@CommonExtraProductFlowActivity)
        }
    }

    override fun onEmcApp(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).run {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            })
            show(this@CommonExtraProductFlowActivity)
        }
    }

    /**
     * Success needs both a success code and a non-null body; a success code with a null body falls
     * into the message branch.
     */
    override fun onGetOTP(code: Int, message: String, tf: JsonObject?) {
        if (JsonUtils.isResponseCodeSuccess(code) && tf != null) {
            // Stored before the next-step lookup, so the data is kept even when there is no next
            // step and the flow does not advance.
            pendingOtpData = tf
            val step = getNextStep() ?: return
            // Only processType 1 passes the received "otp" value on to the next step.
            if (processType == 1) {
                // The existing Bundle is reused when there is one, so arguments already set on the
                // fragment are kept.
                val args = step.arguments ?: Bundle()
                args.putString("otp", JsonUtils.getString(tf, "otp"))
                step.arguments = args
            }
            performNextClick()
        } else {
            DialogUtils.showMessage(this, message)
        }
    }

    /**
     * On success the server message and productName go to the next step before advancing. Failures
     * go to a dedicated dialog for each of the two trial-user codes, or to a plain message for any
     * other code.
     */
    override fun onRegister(code: Int, message: String) {
        if (JsonUtils.isResponseCodeSuccess(code)) {
            val step = getNextStep() ?: return
            val args = step.arguments ?: Bundle()
            args.putString("message", message)
            args.putString("product_name_extra", productName)
            step.arguments = args
            performNextClick()
            // Returning here keeps a success code out of the error-code checks below.
            return
        }
        if (code == ResponseErrorCode.ERROR_TRIAL_USER_REGISTER_EXTRA_PACKAGE.value) {
            showDialogTrialUserRegisterExtraProduct(message)
        } else if (code == ResponseErrorCode.ERROR_EXTRA_TRIAL_USER_REGISTER_EXTRA_PACKAGE.value) {
            showDialogExtraTrialUserRegisterExtraProduct(message)
        } else {
            DialogUtils.showMessage(this, message)
        }
    }

    /**
     * Same success path as onRegister, but every failure code gets the plain message dialog.
     */
    override fun onCancel(code: Int, message: String) {
        if (JsonUtils.isResponseCodeSuccess(code)) {
            val step = getNextStep() ?: return
            val args = step.arguments ?: Bundle()
            args.putString("message", message)
            args.putString("product_name_extra", productName)
            step.arguments = args
            performNextClick()
        } else {
            DialogUtils.showMessage(this, message)
        }
    }

    /**
     * Optional data from the presenter is ignored in this flow.
     */
    override fun onOptionalData(optionalObj: JsonObject) {
    }

    //region Support Functions
    fun getVerifyCodeOrNext() {
        // Cleared first so register cannot pick up a request id from an earlier OTP request.
        clearPendingOtpData()
        // With processType 1 an OTP is requested with an empty phone, and the step advances later
        // in onGetOTP; otherwise the flow advances at once with no request.
        if (processType == 1) {
            presenter.getOTP(promotionId, "", billNumber)
        } else {
            performNextClick()
        }
    }

    fun clearPendingOtpData() {
        pendingOtpData = null
    }

    fun cancel(password: String) {
        // The raw password is not sent; JsonUtils.toMd5 turns it into a hash first.
        presenter.cancel(
            JsonUtils.toMd5(password), promotionId
        )
    }

    fun getOtp(phone: String) {
        // The advance happens only when onGetOTP reports success for this request.
        presenter.getOTP(promotionId, phone, billNumber)
    }

    fun register(otpCode: String) {
        // If no OTP response is stored, or it lacks "request_id", an empty request id is sent.
        // Example: with flowType 2 both promotionId and requestId can be empty strings, and only
        // otpCode carries data.
        presenter.register(
            promotionId = if (flowType == 1) promotionId else "",
            requestId = pendingOtpData?.let { JsonUtils.getString(it, "request_id", "") } ?: "",
            otpCode = otpCode
        )
    }
    //endregion

    class FuncCallback(private val func: () -> Unit) : MessageDialog.Callback {
        /**
         * Lets a plain lambda act as a MessageDialog.Callback, so onServerNotSupport can hand its
         * retry action to the dialog.
         */
        override fun onCallback() {
            func()
        }
    }
}
