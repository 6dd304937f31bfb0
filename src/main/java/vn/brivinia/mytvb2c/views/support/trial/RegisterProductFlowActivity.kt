/*
 * Runs a step-by-step product registration flow: choose a payment method, pick a subscription
 * period, accept terms, choose a payment channel, then finish. Each step is a NavTab built in
 * setupData, and the hosted fragments call the public save/perform methods here. Those methods
 * either advance directly or call the presenter. The presenter answers through the PaymentView2
 * callbacks, which store the result, push it into the next step's fragment and then call
 * performNextClick. The mutable fields paymentMethod, productTimes, paymentChannels, productTime
 * and backupPhone carry choices between steps, so later steps depend on earlier ones having filled
 * them.
 */
package vn.brivinia.mytvb2c.views.support.trial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.LoadingStyle
import unnamed.MessageDialog
import unnamed.MessageDialog2
import unnamed.getInstance
import unnamed.showDialogExpirePrePaid
import unnamed.NavTab
import unnamed.active
import unnamed.enable
import unnamed.PackageRegisterContract
import unnamed.PackageRegisterPresenter
import unnamed.PaymentMethodFragment
import unnamed.PaymentView2
import unnamed.ProductRemoteDataSource
import unnamed.ProductTimeSelectFragment
import unnamed.QrPaymentFragment
import unnamed.RestartAppFragment
import unnamed.ScreenType
import unnamed.SelectPaymentChannelEnterOTPFragment
import unnamed.SelectPaymentChannelEnterPhoneFragment
import unnamed.SelectPaymentChannelFragment
import unnamed.SettingsDialogFragment
import unnamed.TermsFragment
import unnamed.VNPPayFinishFragment
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.PaymentChannelModel
import vn.brivinia.mytvb2c.model.ProductModel
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.activity.SupportBaseRegisterActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonElement

class RegisterProductFlowActivity : SupportBaseRegisterActivity(), PaymentView2 {

    /**
     * Read by the step fragments; the activity fills it from the intent extra in onCreate and
     * never changes it afterwards.
     */
    var productModel: ProductModel? = null
        private set

    /**
     * Stays null until saveProductTimeSelectedAndNext runs. getQr, payByVNP and sendOtpTCK
     * dereference it with !!, so they throw if called before a period is chosen.
     */
    var productTime: ProductTimeModel.Data? = null
        private set

    override lateinit var presenter: PackageRegisterContract

    /**
     * Starts at -1, so the first savePaymentMethodAndNext call always counts as a change and
     * clears productTimes.
     */
    private var paymentMethod: Int = -1

    override val screenName: String = ScreenType.REGISTER_PRODUCT.value

    private var productTimes: MutableList<ProductTimeModel.Data> = mutableListOf()

    private var paymentChannels: MutableList<PaymentChannelModel> = mutableListOf()

    /**
     * Remembers the last phone passed to sendOtpTCK, so resends and backup-flag resends reuse the
     * same number.
     */
    private var backupPhone: String = ""

    val urlTermService: String = "http://service.example/hop-dong-cung-cap-dich-vu"

    val backupPhoneForOtpTKC: String get() = backupPhone

    /**
     * Adapts a Kotlin lambda to the MessageDialog.Callback interface so a retry action can be
     * attached to the dialog.
     */
    private class RetryCallback(
        private val func: () -> Unit
    ) : MessageDialog.Callback {
        override fun onCallback() { func() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here. The lateinit presenter must be assigned before the
        // savePaymentMethodAndNext call below or onDestroy touches it, otherwise Kotlin throws
        // UninitializedPropertyAccessException.
        PackageRegisterPresenter(this, ProductRemoteDataSource(), CompositeDisposable())
        productModel = intent.getParcelableExtra("model")
        // Requires a ProductModel parcelable under "model" in the launching intent; without it the
        // !! throws.
        setupTitle("${getString(R.string.action_register)} ${productModel!!.name}")
        // For registerTrial 3, 4 or 5, the method-selection step is switched off and payment
        // method 0 is chosen automatically, so the flow opens on the period step. Any other value,
        // including null, shows the initial active tab, which is step 0 because only that NavTab
        // is built with isActive true.
        when (AppConfigStore.trialInfoModel?.registerTrial) {
            3, 4, 5 -> {
                getStepByIndex(0)?.apply {
                    active = false
                    enable = false
                }
                getStepByIndex(1)?.active = true
                savePaymentMethodAndNext(0)
            }
            else -> {
                commitActiveFragment()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    /**
     * Indexes 0–4 define the step order that setStatusItem, addItem and updateFragmentItem refer
     * to elsewhere in this class.
     */
    override fun setupData(data: MutableList<NavTab>) {
        val paymentMethod = NavTab(
            index = 0,
            activeImage = R.drawable.ic_step_1_active,
            inactiveImage = R.drawable.ic_step_1_inactive,
            title = getString(R.string.text_payment_method_short),
            fragment = PaymentMethodFragment.newInstance(),
            fragmentTag = "SelectPaymentMethodFragment",
            isActive = true
        )
        val termDate = NavTab(
            index = 1,
            activeImage = R.drawable.ic_step_2_active,
            inactiveImage = R.drawable.ic_step_2_inactive,
            title = getString(R.string.text_time_package_list),
            fragment = ProductTimeSelectFragment.FACTORY.newInstance(),
            fragmentTag = "SelectTimeFragment",
            isActive = false
        )
        val terms = NavTab(
            index = 2,
            activeImage = R.drawable.ic_step_3_active,
            inactiveImage = R.drawable.ic_step_3_inactive,
            title = getString(R.string.text_terms_short),
            fragment = TermsFragment.newInstance(),
            fragmentTag = "TermsAndServiceFragment",
            isActive = false
        )
        val payment = NavTab(
            index = 3,
            activeImage = R.drawable.ic_step_4_active,
            inactiveImage = R.drawable.ic_step_4_inactive,
            title = getString(R.string.text_payment_channel),
            fragment = SelectPaymentChannelFragment(),
            fragmentTag = SelectPaymentChannelFragment::class.java.simpleName,
            isActive = false
        )
        val restartApp = NavTab(
            index = 4,
            activeImage = R.drawable.ic_step_5_active,
            inactiveImage = R.drawable.ic_step_5_inactive,
            title = getString(R.string.title_finish_step),
            fragment = RestartAppFragment.FACTORY.newInstance(),
            fragmentTag = "FinishFragment",
            isActive = false
        )
        data.add(paymentMethod)
        data.add(termDate)
        data.add(terms)
        data.add(payment)
        data.add(restartApp)
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * On success, replaces the cached periods and hands them, with the note message, to the
     * upcoming ProductTimeSelectFragment before advancing. On failure, the dialog's action
     * re-requests the periods for the same product.
     */
    override fun onPackageProductTime(code: Int, message: String, model: ProductTimeModel?) {
        if (isResponseCodeSuccess(code) && model != null) {
            productTimes.clear()
            productTimes.addAll(model.listPrice)
            val currentFragment = getNextStep()
            // The safe cast means that if the next step is not the period fragment, the data is
            // simply not delivered, but the flow still advances.
            val timePackageFragment = currentFragment as? ProductTimeSelectFragment
            timePackageFragment?.updateData(productTimes, model.noteMessage)
            performNextClick()
        } else {
            showDialogExpirePrePaid(message)  {
                requestPackageProductTime(this)
            }
        }
    }

    /**
     * Called after the non-zero payment path in performActionFromTermAndServiceFragment. The
     * server message goes into the finish fragment's arguments so it can display it.
     */
    override fun onUpdateTrialStatus(code: Int, msg: String) {
        if (isResponseCodeSuccess(code)) {
            val currentFragment = getNextStep()
            val finishFragment = currentFragment as? RestartAppFragment
            finishFragment?.arguments = Bundle().apply {
                putString("message", msg)
            }
            performNextClick()
        } else {
            showMessage(msg)
        }
    }

    /**
     * Opens the QR payment as a dialog over the current step rather than advancing the flow. The
     * failure dialog retries the same terms action.
     */
    override fun onQr(code: Int, message: String, qrJsonObj: JsonObject?) {
        if (isResponseCodeSuccess(code) && qrJsonObj != null) {
            QrPaymentFragment.Factory.newInstance(Gson().toJson(qrJsonObj)).show(supportFragmentManager, "QR")
        } else {
            showDialogExpirePrePaid(message) {
                performTermAndServiceAction(this)
            }
        }
    }

    /**
     * Reached when payment method is 0 and the terms step calls getPaymentChannel. The stored list
     * is what performActionFromSelectPaymentChannelFragment indexes by position.
     */
    override fun onPaymentChannel(code: Int, message: String, paymentChannels: List<PaymentChannelModel>?) {
        if (isResponseCodeSuccess(code) && paymentChannels != null) {
            this.paymentChannels.clear()
            this.paymentChannels.addAll(paymentChannels)
            val currentFragment = getNextStep()
            val paymentChannelFragment = currentFragment as? SelectPaymentChannelFragment
            paymentChannelFragment?.updateData(this.paymentChannels)
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    /**
     * Handles both the first OTP send and resends. If the OTP step is already showing, its
     * arguments get the new request_id and a tip toast appears without moving. Otherwise the
     * request_id goes into the next step, the OTP fragment, and the flow advances.
     */
    override fun onSendOTPTKC(code: Int, message: String, responseData: JsonObject?) {
        if (isResponseCodeSuccess(code) && responseData != null) {
            val currentFragment = getCurrentStep()
            // Assumes a successful response carries request_id; if it is missing, get returns null
            // and the access throws.
            val requestId = responseData.get("request_id").asString
            if (currentFragment is SelectPaymentChannelEnterOTPFragment) {
                currentFragment.arguments = Bundle().apply {
                    putString("request_id", requestId)
                }
                Toast.makeText(this@RegisterProductFlowActivity, R.string.support_register_otp_tip, Toast.LENGTH_SHORT).show()
            } else {
                val nextFragment = getNextStep()
                nextFragment?.arguments = Bundle().apply {
                    putString("request_id", requestId)
                }
                performNextClick()
            }
        } else if (code == 773) {
            openDial773(message)
        } else {
            showMessage(message)
        }
    }

    override fun onVinaphonePay(code: Int, message: String, responseData: JsonElement?) {
        if (isResponseCodeSuccess(code)) {
            // Swaps in VNPPayFinishFragment at item position 4 before advancing to it.
            updateFragmentItem(4, VNPPayFinishFragment(), VNPPayFinishFragment::class.java.simpleName)
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onEmcApp(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            }
        }.show(this)
    }

    /**
     * Local data is cleared before the dialog appears, so it is already gone even if the user
     * never taps the login button.
     */
    override fun deviceDeletedByAnother(message: String) {
        clearData()
        MessageDialog2.newInstance(message, getString(R.string.btn_login)).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            }
        }.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun requireReLogin(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            }
        }.show(this)
    }

    override fun reloadProfile(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    clearProfileAndReload()
                }
            }
        }.show(this)
    }

    /**
     * Tries the store app URI first, then the web store page; if neither can be opened the failure
     * is ignored. finishAffinity runs either way after the right button.
     */
    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel)).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=${App.getInstance().packageName}"
                        )))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/apps/details?id=${App.getInstance().packageName}"
                            )))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    finishAffinity()
                }

                override fun onLeftButton() {}
            }
        }.show(this)
    }

    /**
     * Unlike requireUpdateApp, both buttons end with finishAffinity, so the user cannot continue
     * without leaving.
     */
    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.close_app)).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.getInstance().packageName}")))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    finishAffinity()
                }

                override fun onLeftButton() { finishAffinity() }
            }
        }.show(this)
    }

    /**
     * finish() is passed as the trailing lambda, so the action showErrorWithQRCode ties to it
     * closes this screen; func is forwarded untouched.
     */
    override fun <Z> onErrorWithThrowable(
        throwable: Throwable,
        func: Callable<Z>
    ) {
        showErrorWithQRCode(
            throwable = throwable,
            func = func
        ) { finish() }
    }

    /**
     * The dialog's single button runs func through RetryCallback, repeating whatever request
     * produced the message.
     */
    override fun onServerNotSupport(
        message: String,
        func: () -> Unit
    ) {
        MessageDialog2.newInstance(
            message,
            getString(R.string.action_retry)
        ).apply {
            callback = RetryCallback(func)
        }.show(this)
    }

    override fun onOptionalData(optionalObj: JsonObject) { /** Not implement **/ }

    /**
     * Takes the activity explicitly so it can be called from the failure-dialog lambda in
     * onPackageProductTime.
     */
    private fun requestPackageProductTime(activity: RegisterProductFlowActivity) {
        activity.presenter.getPackageProductTime(packageId = activity.productModel!!.id)
    }

    private fun performTermAndServiceAction(activity: RegisterProductFlowActivity) {
        activity.performActionFromTermAndServiceFragment()
    }

    /**
     * Changing the method drops any previously fetched periods, so stale prices are not reused.
     * Steps 1 and 3 get a status of false only when paymentType is 1. Example: from onCreate,
     * paymentType 0 with paymentMethod -1 sets paymentMethod to 0, clears the list, passes true
     * for steps 1 and 3 and requests periods; onPackageProductTime then advances. Any other type
     * advances at once.
     */
    fun savePaymentMethodAndNext(paymentType: Int) {
        if (paymentMethod != paymentType) {
            paymentMethod = paymentType
            productTimes.clear()
        }
        setStatusItem(1, paymentType != 1)
        setStatusItem(3, paymentType != 1)
        if (paymentType == 0) presenter.getPackageProductTime(productModel!!.id)
        else performNextClick()
    }

    /**
     * position must be a valid index into productTimes as last filled by onPackageProductTime,
     * otherwise the list access throws.
     */
    fun saveProductTimeSelectedAndNext(position: Int) {
        productTime = productTimes[position]
        performNextClick()
    }

    /**
     * Method 0 continues to payment-channel selection through onPaymentChannel. Any other method
     * updates the trial status right away for the product with number_month fixed at "1", and
     * onUpdateTrialStatus moves on to the finish step.
     */
    fun performActionFromTermAndServiceFragment() {
        if (paymentMethod == 0) presenter.getPaymentChannel()
        else presenter.updateTrialStatus(params = RequestParam.build().apply {
            put("product_id_update", productModel!!.id)
            put("number_month", "1")
        })
    }

    /**
     * A channel whose id is "1" goes straight to a QR request for the chosen period, with no new
     * steps. Any other channel inserts phone-entry and OTP steps at positions 4 and 5, ahead of
     * the finish step, and advances into phone entry.
     */
    fun performActionFromSelectPaymentChannelFragment(position: Int) {
        val paymentChannel = paymentChannels[position]
        if (paymentChannel.id == "1") {
            // numMonth is sent as a string period; productTime must already be set by the period
            // step.
            presenter.getQr(productId = productModel!!.id, period = productTime!!.numMonth.toString())
        } else {
            addItem(4, NavTab(
                index = 5,
                activeImage = 0,
                inactiveImage = 0,
                title = "",
                fragment = SelectPaymentChannelEnterPhoneFragment(),
                fragmentTag = SelectPaymentChannelEnterPhoneFragment::class.java.simpleName,
                isActive = false,
                3
            ))
            addItem(5, NavTab(
                index = 6,
                activeImage = 0,
                inactiveImage = 0,
                title = "",
                fragment = SelectPaymentChannelEnterOTPFragment(),
                fragmentTag = SelectPaymentChannelEnterOTPFragment::class.java.simpleName,
                isActive = false,
                3
            ))
            performNextClick()
        }
    }

    /**
     * requestId comes from onSendOTPTKC via the OTP fragment's arguments. The package id comes
     * from the selected period, and success lands in onVinaphonePay.
     */
    fun payByVNP(requestId: String, otpCode: String) {
        presenter.payByVNP(
            requestId = requestId,
            packageProductId = productTime!!.selfcarePackageId,
            verifyCode = otpCode
        )
    }

    /**
     * Storing the phone before the call lets later calls with no phone argument, and openDial773,
     * resend to the same number. isBackup is 0 for normal sends.
     */
    fun sendOtpTCK(phone: String = this.backupPhone, isBackup: Int = 0) {
        this.backupPhone = phone
        presenter.sendOTPTKC(
            phone = phone,
            packageProductId = productTime!!.selfcarePackageId,
            isBackup = isBackup
        )
    }

    /**
     * The right button resends the OTP to the stored phone with isBackup set to 1; the left button
     * only dismisses.
     */
    private fun openDial773(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.action_agree), getString(R.string.action_cancel)).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    sendOtpTCK(backupPhone, isBackup = 1)
                }

                override fun onLeftButton() { /* Not implement. */ }
            }
        }.show(this@RegisterProductFlowActivity)
    }

}
