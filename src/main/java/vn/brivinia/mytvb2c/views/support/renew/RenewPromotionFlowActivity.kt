/*
 * Drives a three-step promotion renewal flow of phone entry, OTP entry and a finish screen, each
 * registered as a NavTab in setupData. getOTP asks the presenter for a code. onGetOTP keeps the
 * reply and advances. renew needs that stored reply for its request_id, and onRenew passes the
 * server message to the next step before advancing. The promotion id read from the launching
 * intent is sent with every presenter call. The other PromotionView callbacks turn session,
 * update, maintenance and crash signals into dialogs, a toast or restarts.
 */
package vn.brivinia.mytvb2c.views.support.renew

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import java.util.concurrent.Callable

import unnamed.CompositeDisposable
import unnamed.JsonObject
import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.NavTab
import unnamed.ProductRegisterPresenter
import unnamed.PromotionRenewPresenter
import unnamed.PromotionRepository2
import unnamed.PromotionView
import unnamed.RenewPromotionFinishFragment
import unnamed.RenewPromotionInputOTPFragment
import unnamed.RenewPromotionInputPhoneFragment
import unnamed.SettingsDialogFragment
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity

class RenewPromotionFlowActivity : BaseProductExtraProductFlowActivity(), PromotionView {
    /**
     * Stays empty until setupData reads the promotion_id extra; if that extra is missing, the
     * empty id is still sent on every call.
     */
    private var promotionId: String = ""
    /**
     * Holds the last successful OTP reply. Null means no code has been issued for the current
     * phone, and renew does nothing while it is null.
     */
    private var otpResponse: JsonObject? = null
    override fun deviceDeletedByAnother(message: String) {
        // Local data is cleared before the dialog appears, so it is gone even if the button is
        // never tapped.
        clearData()
        MessageDialog.newInstance(message, getString(R.string.btn_login)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
        }.show(this)
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.open_store),
            getString(R.string.close_app)
        ).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    finishAffinity()
                }

                override fun onRightButton() {
                    try {
                        // Tries the store app's market scheme first. If no activity handles it,
                        // this falls back to the web store page, and if that also fails the error
                        // is swallowed.
                        this@RenewPromotionFlowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.instance.packageName}")))
                    } catch (e: android.content.ActivityNotFoundException) {
                        try {
                            this@RenewPromotionFlowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.instance.packageName}")))
                        } catch (e2: android.content.ActivityNotFoundException) {
                        }
                    }
                    // Runs whether or not a store page opened, so this button always closes the
                    // app's task.
                    finishAffinity()
                }
            })
        }.show(this)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // The failed call is handed over together with a fallback that finishes this activity.
        showErrorWithQRCode(throwable, func) {
            finish()
        }
    }

    override fun onGetInfo(code: Int, message: String, data: JsonObject?) {
        if (code.isResponseCodeSuccess()) {
            // A successful reply with null data leaves the title taken from the intent unchanged.
            data?.let {
                setupTitle(it.getString("title"))
            }
        } else {
            showMessage(message)
        }
    }

    override fun onOptionalData(optionalObj: JsonObject) {
        // Nothing to handle in this flow.
    }

    override fun setupData(data: MutableList<NavTab>) {
        // The title is set from the intent first, so the header is filled before the info reply
        // arrives and may replace it.
        setupTitle(intent.getStringExtra("title") ?: "")
        promotionId = intent.getStringExtra("promotion_id") ?: ""

        // Created for its side effect; the instance is not kept here.
        PromotionRenewPresenter(this, PromotionRepository2(), CompositeDisposable())

        // Steps are added in display order with ids 1 to 3, and only the phone step gets a true
        // final flag.
        data.add(
            NavTab(
                1,
                R.drawable.ic_step_1_active,
                R.drawable.ic_step_1_inactive,
                getString(R.string.title_enter_phone),
                RenewPromotionInputPhoneFragment.newInstance(),
                RenewPromotionInputPhoneFragment::class.java.simpleName,
                true
            )
        )
        data.add(
            NavTab(
                2,
                R.drawable.ic_step_2_active,
                R.drawable.ic_step_2_inactive,
                getString(R.string.title_enter_otp),
                RenewPromotionInputOTPFragment.newInstance(),
                RenewPromotionInputOTPFragment::class.java.simpleName,
                false
            )
        )
        data.add(
            NavTab(
                3,
                R.drawable.ic_step_3_active,
                R.drawable.ic_step_3_inactive,
                getString(R.string.title_finish_step),
                RenewPromotionFinishFragment.newInstance(),
                RenewPromotionFinishFragment::class.java.simpleName,
                false
            )
        )

        // Info is requested last, after the tabs exist. Because presenter is lateinit, it must
        // already be assigned by this point or the call throws.
        presenter.getInfo(promotionId)
    }

    override fun onEmcApp(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            })
        }.show(this)
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog.newInstance(message, getString(R.string.action_retry)).apply {
            // Wraps the presenter's retry lambda so that tapping the button reruns it.
            setCallback(InvokeCallback(func))
        }.show(this)
    }

    override fun reloadProfile(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearProfileAndReload()
                }
            })
        }.show(this)
    }

    override fun requireReLogin(message: String) {
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
        }.show(this)
    }

    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.open_store),
            getString(R.string.action_cancel)
        ).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                // Unlike forceUpdateApp, the left button here does not close the app.
                override fun onLeftButton() {
                }

                override fun onRightButton() {
                    try {
                        this@RenewPromotionFlowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.instance.packageName}")))
                    } catch (e: android.content.ActivityNotFoundException) {
                        try {
                            this@RenewPromotionFlowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.instance.packageName}")))
                        } catch (e2: android.content.ActivityNotFoundException) {
                        }
                    }
                    // The task still finishes after the store attempt, even for this non-forced
                    // update.
                    finishAffinity()
                }
            })
        }.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    /**
     * Adapts a plain Kotlin lambda to MessageDialog.Callback so onServerNotSupport can hand its
     * retry function to the dialog.
     */
    class InvokeCallback(private val func: () -> Unit) : MessageDialog.Callback {
        override fun onCallback() {
            func.invoke()
        }
    }

    override lateinit var presenter: ProductRegisterPresenter

    fun getOTP(phone: String) {
        // Any earlier reply is dropped first. A renew made while this request is pending, or after
        // it fails, therefore does nothing instead of reusing an old request_id.
        otpResponse = null
        presenter.getOTP(phone, promotionId)
    }

    fun renew(otp: String) {
        val data = otpResponse ?: return
        // A missing request_id is sent as an empty string rather than stopping the call. For
        // example, the reply {"request_id":"abc"} with otp 123456 becomes renew(promotionId,
        // "abc", "123456").
        presenter.renew(promotionId, data.getString("request_id", "") ?: "", otp)
    }

    override fun onGetOTP(code: Int, message: String, data: JsonObject?) {
        // Both a success code and a body are required. A success with null data falls to the else
        // branch and only shows the message.
        if (code.isResponseCodeSuccess() && data != null) {
            otpResponse = data
            // Advances only after the reply is stored, so renew has a request_id to use.
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onRenew(code: Int, message: String, data: JsonObject?) {
        if (code.isResponseCodeSuccess()) {
            // If there is no next step, nothing advances and the success message goes nowhere.
            getNextStep()?.let {
                // Keeps any arguments the next fragment already has and adds the server message
                // under "message" before it is shown.
                it.arguments = (it.arguments ?: Bundle()).also { b ->
                    b.putString("message", message)
                }
                performNextClick()
            }
        } else {
            showMessage(message)
        }
    }
}
