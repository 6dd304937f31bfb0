/*
 * Runs a multi-step promotion sign-up flow on top of the step navigation of
 * BaseProductExtraProductFlowActivity, acting as the view for a presenter that calls back with
 * server results. setupData builds the introduction, phone and finish steps, reads the promotion
 * id from the intent and requests the promotion info. The flow then goes getOTP, onGetOTP, pay,
 * onPay. A successful OTP response is kept in otpResponse and an OTP step is inserted before the
 * finish step, and its request_id is sent with the user's code when paying. The remaining
 * overrides turn server states such as forced update, re-login or device removal into dialogs,
 * toasts or restarts.
 */
package vn.brivinia.mytvb2c.views.promotion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R

import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.NavTab
import unnamed.PaymentView3
import unnamed.PromotionEnterOTPFragment
import unnamed.PromotionEnterPhoneFragment
import unnamed.PromotionFinishFragment
import unnamed.PromotionInfoFragment
import unnamed.PromotionRegisterPresenter
import unnamed.PromotionRegisterView
import unnamed.PromotionRepository2
import unnamed.SettingsDialogFragment
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage

import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class PromotionRegisterActivity : BaseProductExtraProductFlowActivity(), PromotionRegisterView {

    /**
     * Phone number from the info response's "phone" field; it can be read publicly but is only set
     * here, and it stays empty until onGetInfo succeeds with data.
     */
    var phoneDef: String = ""
        private set
    private var promotionId: String = ""
    /**
     * Data of the last successful OTP request; it is null until onGetOTP succeeds and is reset by
     * each getOTP, so pay never sends a request_id from an older request.
     */
    private var otpResponse: JsonObject? = null
    override lateinit var presenter: PaymentView3

    override fun deviceDeletedByAnother(message: String) {
        // Local data is cleared at once, before the dialog appears, so it is gone even if the
        // login button is never pressed.
        clearData()
        val dialog = MessageDialog.newInstance(message, getString(R.string.btn_login))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    /**
     * Both loading callbacks ignore loadingType and drive the same single loading view.
     */
    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun forceUpdateApp(message: String) {
        val dialogFragment = SettingsDialogFragment.newInstance(
            message,
            getString(R.string.open_store),
            getString(R.string.close_app)
        )
        dialogFragment.setCallback(object : SettingsDialogFragment.Callback {
            override fun onLeftButton() {
                finishAffinity()
            }

            override fun onRightButton() {
                // Tries the store app through the market scheme first, then the web store page; if
                // neither can be opened the error is swallowed and the app still closes below.
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.packageName))
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)
                            )
                        )
                    } catch (anfe2: android.content.ActivityNotFoundException) {
                    }
                }

                finishAffinity()
            }
        })
        dialogFragment.show(this)
    }

    fun getOTP(phone: String) {
        // Cleared before the request so that a failed or pending request leaves pay with nothing
        // to send rather than an old request_id.
        this.otpResponse = null
        this.presenter.getOTP(promotionId, phone)
    }

    override fun onEmcApp(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                reStartAppEmc()
            }
        })
        dialog.show(this)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // Passes the failed call along with a finish action that closes this activity.
        showErrorWithQRCode(throwable, func, finish = {
            finish()
        })
    }

    override fun onGetInfo(errorCode: Int, message: String, data: JsonObject?) {
        if (isResponseCodeSuccess(errorCode)) {
            // A success code without data does nothing, so no title, phone or content is set.
            if (data != null) {
                val title = data.getString("title")
                val content = data.getString("content")
                this.phoneDef = data.getString("phone")
                this.setupTitle(title)
                // Content goes to the introduction fragment only if it is the current step; if the
                // user has already moved on, it is dropped.
                val currFrag = getCurrentStep()
                if (currFrag is PromotionInfoFragment) {
                    currFrag.loadData(content)
                }
            }
        } else {
            showMessage(message)
        }
    }

    override fun onGetOTP(errorCode: Int, message: String, data: JsonObject?) {
        if (isResponseCodeSuccess(errorCode) && data != null) {
            this.otpResponse = data
            // addItem gets position 2, which in the three-step list from setupData falls after the
            // phone step and before the finish step; the flow then advances into the new OTP step.
            this.addItem(2, NavTab(3, 0, 0, "", PromotionEnterOTPFragment(), PromotionEnterOTPFragment::class.java.simpleName, false, 1))
            this.performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onPay(errorCode: Int, message: String, data: JsonObject?) {
        if (isResponseCodeSuccess(errorCode)) {
            // Only a finish step receives the server text, as its "message" argument, and that
            // argument is set before performNextClick shows it.
            val fragment = getNextStep()
            if (fragment is PromotionFinishFragment) {
                val bundle = Bundle()
                bundle.putString("message", message)
                fragment.arguments = bundle
            }
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_retry))
        dialog.setCallback(RetryCallback(func))
        dialog.show(this)
    }

    fun pay(otpFromUser: String) {
        val jsonOTP = this.otpResponse
        // Without a stored OTP response the payment call is silently skipped; otherwise the user's
        // code is paired with the request_id from that response.
        if (jsonOTP != null) {
            val requestId = jsonOTP.getString("request_id")
            this.presenter.pay(promotionId, otpFromUser, requestId)
        }
    }

    override fun reloadProfile(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearProfileAndReload()
            }
        })
        dialog.show(this)
    }

    override fun requireReLogin(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    /**
     * Unlike forceUpdateApp, the left button here does nothing, and the app closes only after the
     * store has been opened or tried.
     */
    override fun requireUpdateApp(message: String) {
        val dialogFragment = SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel))
        dialogFragment.setCallback(object : SettingsDialogFragment.Callback {
            override fun onLeftButton() {
            }

            override fun onRightButton() {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)))
                    } catch (anfe2: android.content.ActivityNotFoundException) {
                    }
                }

                finishAffinity()
            }
        })
        dialogFragment.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        // Shows the server message briefly, then restarts the whole app through App.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun onOptionalData(optionalObj: JsonObject) {

    }

    override fun setupData(data: MutableList<NavTab>) {
        val model = PromotionRepository2()
        val compositeDisposable = CompositeDisposable()
        // The presenter registers itself with this view on construction
        PromotionRegisterPresenter(this, model, compositeDisposable)

        // Step ids 0 to 2 are the introduction, phone and finish steps, and only the introduction
        // gets the true flag; onGetOTP adds the OTP step with id 3 later.
        var nti = getString(R.string.text_introduction)
        data.add(NavTab(0, R.drawable.ic_step_1_active, R.drawable.ic_step_1_inactive, nti, PromotionInfoFragment(), PromotionInfoFragment::class.java.simpleName, true))

        nti = getString(R.string.text_step_confirm)
        data.add(NavTab(1, R.drawable.ic_step_2_active, R.drawable.ic_step_2_inactive, nti, PromotionEnterPhoneFragment(), PromotionEnterPhoneFragment::class.java.simpleName, false))

        nti = getString(R.string.title_finish_step)
        data.add(NavTab(2, R.drawable.ic_step_3_active, R.drawable.ic_step_3_inactive, nti, PromotionFinishFragment(), PromotionFinishFragment::class.java.simpleName, false))

        // A missing extra falls back to an empty id, which is still sent to getInfo.
        this.promotionId = intent.getStringExtra("promotion_id") ?: ""
        // Must follow the presenter construction above, because presenter is lateinit and reading
        // it before it is assigned throws UninitializedPropertyAccessException.
        this.presenter.getInfo(promotionId)
    }

    /**
     * Named callback that holds the lambda, so the retry dialog reruns the failed call when its
     * button is pressed.
     */
    class RetryCallback(private val func: () -> Unit) : MessageDialog.MessageDialogCallback {
        override fun onCallback() {
            func.invoke()
        }
    }
}
