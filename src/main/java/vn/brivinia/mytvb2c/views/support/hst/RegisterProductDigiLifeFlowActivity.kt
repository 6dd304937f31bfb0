/*
 * Runs a step-by-step registration for a DigiLife product: an intro page, a time-package list, a
 * payment-channel list and a finish step, with confirm, QR-code and OTP steps added while the flow
 * runs. The public methods store the user's choices on the presenter (selected time, payment
 * channel) and start requests. The presenter answers through the DigiLifeView callbacks, which
 * fill the next step's fragment and advance with performNextClick. Shared state lives on the
 * presenter: productDigiLifeId, timeSelected, paymentChannel, dataCheckVNPTPay and requestId. A
 * time must be chosen before channels are fetched, and a channel before performPayment, which in
 * turn comes before confirmPayment.
 */
package vn.brivinia.mytvb2c.views.support.hst

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R

import unnamed.ConfirmPaymentFragment
import unnamed.DigiLifeView
import unnamed.FinishFragment
import unnamed.DigiLifeWebFragment
import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.MessageFragment3
import unnamed.NavTab
import unnamed.PackageUseCase
import unnamed.PaymentChannelEnterOTPFragment
import unnamed.PaymentChannelFragment2
import unnamed.PaymentPresenter
import unnamed.PaymentView4
import unnamed.productDigiLifeId
import unnamed.QRCodeVNPTPayFragment
import unnamed.ScreenName
import unnamed.SettingsDialogFragment
import unnamed.TimeFragment
import unnamed.getInt
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.requestId
import unnamed.showErrorWithQRCode
import unnamed.showMessage

import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.ProductModel
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class RegisterProductDigiLifeFlowActivity : BaseProductExtraProductFlowActivity(), DigiLifeView {
    override val screenName: String
        get() = ScreenName.REGISTER_PRODUCT_DIGILIFE.value

    override lateinit var presenter: PaymentView4
    /**
     * Set from the "model" intent extra in setupData; if that extra is absent it stays
     * uninitialized, and reading it then throws.
     */
    lateinit var productModel: ProductModel

    fun gotoTimeSelection() {
        // Clears any earlier choice before fetching, so a stale selection cannot pass the null
        // check in gotoSelectPaymentMethod.
        presenter.timeSelected = null
        presenter.getTimeOfProductDigiLife()
    }

    fun setTimeSelected(item: ProductTimeModel.Data) {
        presenter.timeSelected = item
    }

    fun gotoSelectPaymentMethod() {
        if (presenter.timeSelected == null) {
            val strMessage = getString(R.string.text_package_time_empty)
            showMessage(strMessage)
            return
        }
        // Clears the previous channel so performPayment cannot proceed on a channel picked before
        // the time changed.
        presenter.paymentChannel = null
        presenter.getPaymentChannelList()
    }

    fun resetPaymentChannel() {
        presenter.paymentChannel = null
    }

    fun setPaymentChannel(paymentChannelModel: PaymentChannelModelV2.Data) {
        presenter.paymentChannel = paymentChannelModel
    }

    fun performOSendOTP(otpFromUser: String) {
        // An empty OTP is rejected locally and never reaches payByTKCDigiLife, which replies
        // through onPayByTKCDigiLife.
        if (TextUtils.isEmpty(otpFromUser)) {
            showMessage(R.string.enter_otp_input_empty)
            return
        }
        presenter.payByTKCDigiLife(otpFromUser)
    }

    fun confirmPayment(isResendOTP: Boolean = false) {
        // Channel "2" requests an OTP and channel "1" requests a VNPT Pay QR code; a null channel
        // or any other id does nothing. isResendOTP is passed through unchanged and returns in the
        // isResend or isRefresh flag of the reply.
        when (presenter.paymentChannel?.id) {
            "2" -> {
                presenter.getOTP(isResendOTP)
            }
            "1" -> {
                presenter.getQRCodeDigiLifeVNPTPay(isResendOTP)
            }
        }
    }

    fun performPayment() {
        if (presenter.paymentChannel == null) {
            MessageDialog.newInstance(
                getString(R.string.text_payment_method_empty),
                getString(R.string.action_back)
            ).show(this)
            return
        }

        // Only an explicit 0 blocks payment; a null active flag is treated as allowed. For
        // example, active = 0 shows messageInactive (or an empty message if that is null), while
        // active = 1 or null falls through to the id check.
        val activeChannelPayment = presenter.paymentChannel?.active
        if (activeChannelPayment != null && activeChannelPayment == 0) {
            val message = presenter.paymentChannel?.messageInactive ?: ""
            showMessage(message)
            return
        }

        // Channel "1" checks VNPT Pay and channel "2" checks the mobile number; both replies add a
        // ConfirmPaymentFragment step.
        when (presenter.paymentChannel?.id) {
            "1" -> {
                presenter.checkPaymentDigiLifeVNPTPay()
            }
            "2" -> {
                presenter.checkMobileVNP()
            }
        }
    }

    override fun setupData(data: MutableList<NavTab>) {
        val useCase = PackageUseCase()
        val disposable = CompositeDisposable()
        // The returned instance is not kept, so the lateinit presenter read a few lines below must
        // already be assigned by this constructor.
        PaymentPresenter(this, useCase, disposable)

        // Without a "model" extra, no tabs are added and the info request is skipped.
        intent.getParcelableExtra<ProductModel?>("model")?.let { product ->
            productModel = product
            presenter.productDigiLifeId = productModel.id
            setupTitle(productModel.name)

            // The four fixed tabs get ids 0 to 3; steps added later through addItem use ids 4 and
            // 5 and appear after these.
            val strIntroduction = getString(R.string.text_introduction)
            data.add(
                NavTab(
                    0,
                    R.drawable.ic_step_1_active,
                    R.drawable.ic_step_1_inactive,
                    strIntroduction,
                    DigiLifeWebFragment(),
                    DigiLifeWebFragment::class.java.simpleName,
                    true
                )
            )

            val strList = getString(R.string.text_time_package_list)
            data.add(
                NavTab(
                    1,
                    R.drawable.ic_step_2_active,
                    R.drawable.ic_step_2_inactive,
                    strList,
                    TimeFragment(),
                    TimeFragment::class.java.simpleName,
                    false
                )
            )

            val strPaymentChannel = getString(R.string.text_payment_channel)
            data.add(
                NavTab(
                    2,
                    R.drawable.ic_step_3_active,
                    R.drawable.ic_step_3_inactive,
                    strPaymentChannel,
                    PaymentChannelFragment2(),
                    PaymentChannelFragment2::class.java.simpleName,
                    false
                )
            )

            val strTitleFinish = getString(R.string.title_finish_step)
            data.add(
                NavTab(
                    3,
                    R.drawable.ic_step_4_active,
                    R.drawable.ic_step_4_inactive,
                    strTitleFinish,
                    MessageFragment3(),
                    MessageFragment3::class.java.simpleName,
                    false
                )
            )

            // The reply arrives in onProductDigiLifeInfo, which loads the description into the
            // intro tab built here.
            presenter.getInfo()
        } ?: return
    }

    override fun onTimeOfProductDigiLife(
        responseCode: Int,
        message: String,
        responseData: ProductTimeModel?
    ) {
        // Given the null check just before, the isNotEmpty() != false test means the list must be
        // non-empty. For example, an empty listPrice with a success code shows message and does
        // not advance.
        if (isResponseCodeSuccess(responseCode) && responseData?.listPrice != null && (responseData.listPrice?.isNotEmpty() != false)) {
            (getNextStep() as TimeFragment).apply {
                setupData(responseData.listPrice, responseData.noteMessage)
            }
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onGetPaymentChannel(
        responseCode: Int,
        message: String,
        responseData: PaymentChannelModelV2?
    ) {
        if (isResponseCodeSuccess(responseCode) && responseData != null) {
            (getNextStep() as? PaymentChannelFragment2)?.setupData(responseData)
            performNextClick()
        } else {
            showMessage(message)
        }
    }

    override fun onPayByTKCDigiLife(
        responseCode: Int,
        message: String,
        data: JsonObject?
    ) {
        when {
            // On success the server message is passed to the next step as the "message" argument,
            // and the flow then advances.
            isResponseCodeSuccess(responseCode) -> {
                (getNextStep() as? FinishFragment?)?.apply {
                    arguments = Bundle().apply {
                        putString("message", message)
                    }
                }
                performNextClick()
            }
            // Response code 820 offers an OTP resend. The right button calls getOTP(true), whose
            // reply in onGetOTP only shows a toast and keeps the existing OTP step and requestId.
            responseCode == 820 -> {
                SettingsDialogFragment.newInstance(
                    message,
                    getString(R.string.text_resend_otp),
                    getString(R.string.action_ignore)
                ).apply {
                    setCallback(object : SettingsDialogFragment.Callback {
                        override fun onLeftButton() {
                            // Empty
                        }

                        override fun onRightButton() {
                            presenter.getOTP(true)
                        }
                    })
                }.show(this)
            }
            else -> {
                showMessage(message)
            }
        }
    }

    override fun onOptionalData(optionalObj: JsonObject) {
    }

    override fun onEmcApp(message: String) {
        // Confirming the dialog calls reStartAppEmc; nothing else happens here before the user
        // taps.
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            })
        }.show(this)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // If the user cancels the error dialog, the whole activity is closed; func is handed on
        // for a retry.
        showErrorWithQRCode(throwable, func, cancelCallback = { finish() })
    }

    override fun dismissLoading(loadingType: LoadingType) {
        // The loading type is ignored, so every request uses the same single loading view.
        dismissLoadingView()
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun requireReLogin(message: String) {
        // Confirming clears data and returns to login.
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
        }.show(this)
    }

    override fun reloadProfile(message: String) {
        // Handled the same way as requireReLogin: confirming clears data and opens login.
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    clearDataAndGotoLogin()
                }
            })
        }.show(this)
    }

    override fun deviceDeletedByAnother(message: String) {
        // Data is cleared before the dialog appears, so it is gone even if the user never taps the
        // login button.
        clearData()
        MessageDialog.newInstance(message, getString(R.string.btn_login)).apply {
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
                override fun onLeftButton() {
                    // Empty
                }

                override fun onRightButton() {
                    // Tries the market: URI first and falls back to the web store URL. If both
                    // fail, the error is swallowed.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + App.instance.packageName)
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)
                                )
                            )
                        } catch (anfe2: ActivityNotFoundException) {
                        }
                    }
                    // The app closes whether or not a store activity was opened; only the left
                    // button keeps the app running.
                    finishAffinity()
                }
            })
        }.show(this)
    }

    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.open_store),
            getString(R.string.close_app)
        ).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    // Unlike requireUpdateApp, both buttons close the app, so the user cannot keep
                    // using it.
                    finishAffinity()
                }

                override fun onRightButton() {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + App.instance.packageName)
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)
                                )
                            )
                        } catch (anfe2: ActivityNotFoundException) {
                        }
                    }
                    finishAffinity()
                }
            })
        }.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun onCheckPaymentDigiLifeVNPTPay(responseCode: Int, message: String, data: JsonObject?) {
        if (isResponseCodeSuccess(responseCode)) {
            // Stored on the presenter for the later payment steps.
            presenter.dataCheckVNPTPay = data
            (getNextStep() as? ConfirmPaymentFragment?)?.run {
                setMessage(message)
                performNextClick()
            } ?: ConfirmPaymentFragment().apply {
                setMessage(message)
            }.run {
                addItem(3, NavTab(4, 0, 0, "", this, ConfirmPaymentFragment::class.java.simpleName, false, 2))
                performNextClick()
            }
        } else {
            showMessage(message)
        }
    }

    override fun onGetQRCodeDigiLife(responseCode: Int, message: String, data: JsonObject?, isRefresh: Boolean) {
        if (isResponseCodeSuccess(responseCode) && data != null) {
            // A missing countdown defaults to 0.
            val timeExpired = data.getInt("time_countdown", 0)
            val qrCode = data.getString("img_qrcode")
            val bg = data.getString("bg")
            val requestId = data.getString("request_id")
            // A refresh updates the QR step already on screen without moving. A first request
            // reuses or inserts the QR step at position 4 with id 5 and advances to it.
            if (isRefresh) {
                (getCurrentStep() as? QRCodeVNPTPayFragment?)?.updateData(timeExpired, qrCode, bg, requestId)
            } else {
                (getNextStep() as? QRCodeVNPTPayFragment?)?.run {
                    setData(timeExpired, qrCode, bg, requestId)
                    performNextClick()
                } ?: QRCodeVNPTPayFragment().apply {
                    setData(timeExpired, qrCode, bg, requestId)
                }.run {
                    addItem(4, NavTab(5, 0, 0, "", this, QRCodeVNPTPayFragment::class.java.simpleName, false, 2))
                    performNextClick()
                }
            }
        } else {
            showMessage(message)
        }
    }

    override fun onCheckMobile(responseCode: Int, message: String, data: JsonObject?) {
        // On success this reuses or inserts the confirm step, the same way as
        // onCheckPaymentDigiLifeVNPTPay, but it stores no response data.
        if (isResponseCodeSuccess(responseCode)) {
            (getNextStep() as? ConfirmPaymentFragment?)?.run {
                setMessage(message)
                performNextClick()
            } ?: ConfirmPaymentFragment().apply {
                setMessage(message)
            }.run {
                addItem(3, NavTab(4, 0, 0, "", this, ConfirmPaymentFragment::class.java.simpleName, false, 2))
                performNextClick()
            }
        } else {
            showMessage(message)
        }
    }

    override fun onGetOTP(responseCode: Int, message: String, data: JsonObject?, isResend: Boolean) {
        if (isResponseCodeSuccess(responseCode) && data != null) {
            // A resend only confirms with a toast. It neither replaces requestId nor adds another
            // OTP step.
            if (isResend) {
                Toast.makeText(this, getString(R.string.support_otp_resend), Toast.LENGTH_SHORT).show()
            } else {
                // Kept on the presenter for the later payByTKCDigiLife call made from
                // performOSendOTP.
                presenter.requestId = data.getString("request_id")
                // A new OTP entry step is inserted at position 4 with id 5 each time a first
                // (non-resend) OTP succeeds.
                addItem(
                    4,
                    NavTab(
                        5,
                        0,
                        0,
                        "",
                        PaymentChannelEnterOTPFragment(),
                        PaymentChannelEnterOTPFragment::class.java.simpleName,
                        false,
                        2
                    )
                )
                performNextClick()
            }
        } else {
            showMessage(message)
        }
    }

    override fun onProductDigiLifeInfo(responseCode: Int, message: String, responseData: ProductTimeModel?) {
        if (isResponseCodeSuccess(responseCode) && responseData != null) {
            (getCurrentStep() as? DigiLifeWebFragment?)?.apply {
                loadData(responseData.desc)
            }
        } else {
            showMessage(message)
        }
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog.newInstance(message, getString(R.string.action_retry)).apply {
            // Tapping retry runs the supplied func through ActivityCallbackAction.
            setCallback(ActivityCallbackAction(func))
        }.show(this)
    }

}
