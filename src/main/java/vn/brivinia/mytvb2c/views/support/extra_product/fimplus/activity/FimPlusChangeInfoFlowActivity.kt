/*
 * Runs a two-step flow for changing the stored mobile number: a phone input step followed by a
 * success step. setupData creates the presenter, adds both step tabs, sets the title and commits
 * the active fragment. The presenter reports back through onChange. A success code saves the new
 * number in AppConfigStore and advances to the next step, and any other code shows the server
 * message. The loading, error, app-restart and dialog callbacks map presenter events onto the base
 * activity's loading view, messages and dialogs.
 */
package vn.brivinia.mytvb2c.views.support.extra_product.fimplus.activity

import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R

import unnamed.AppConfigStore
import unnamed.ChangeListener
import unnamed.ChangeMobilePresenter
import unnamed.FimPlusPhoneInputFragment
import unnamed.FimPlusRepository
import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.MobileSubmitView
import unnamed.NavTab
import unnamed.UpdateSuccessFragment
import unnamed.getErrorMessage
import unnamed.getResponse
import unnamed.isResponseCodeSuccess
import unnamed.showMessage

import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class FimPlusChangeInfoFlowActivity : BaseProductExtraProductFlowActivity(), ChangeListener {
    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: MobileSubmitView

    override fun setupData(data: MutableList<NavTab>) {
        // The presenter registers itself with this view on construction
        ChangeMobilePresenter(this, FimPlusRepository(), CompositeDisposable())
        // Tabs are appended in step order with indices 0 and 1, so the input fragment comes before
        // the success fragment.
        data.add(
            NavTab(
                0,
                R.drawable.ic_step_1_active,
                R.drawable.ic_step_1_inactive,
                getString(R.string.title_confirm_password),
                FimPlusPhoneInputFragment.newInstance(),
                "FimPlusInputPasswordFragment",
                true
            )
        )

        data.add(
            NavTab(
                1,
                R.drawable.ic_step_2_active,
                R.drawable.ic_step_2_inactive,
                getString(R.string.title_finish_step),
                UpdateSuccessFragment.newInstance(),
                "FimPlusFinishChangeInfoFragment",
                false
            )
        )
        setupTitle(getString(R.string.change_info_receive_otp))
        // Runs only after both tabs are in data and the title is set.
        commitActiveFragment()
    }

    override fun onChange(responseCode: Int, message: String, mobile: String) {
        if (responseCode.isResponseCodeSuccess()) {
            // The number is saved before advancing, and the !! throws NullPointerException when
            // AppConfigStore.response is null.
            AppConfigStore.response!!.mobile = mobile
            performNextClick()
        } else showMessage(message)
    }


    override fun showLoading(loadingType: LoadingType) {
        // loadingType is ignored, so every loading type shows the same view.
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }


    override fun requireReLogin(message: String) {

    }

    override fun onOptionalData(optionalObj: JsonObject) = Unit

    override fun onServerNotSupport(
        message: String,
        func: () -> Unit
    ) {
    }

    override fun onEmcApp(message: String) {
        // The dialog's single agree action calls reStartAppEmc.
        MessageDialog.newInstance(message, getString(R.string.action_agree)).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    reStartAppEmc()
                }
            }
        }.show(this)
    }

    override fun <Z : Any?> onErrorWithThrowable(
        throwable: Throwable,
        func: Callable<Z>
    ) {
        // Only the throwable's message is shown, and func is never invoked.
        showMessage(throwable.getErrorMessage())
    }

    override fun restartWhenCrashed(message: String) {
        // The toast is shown before App.restartApp is called.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun requireUpdateApp(message: String) {

    }

    override fun forceUpdateApp(message: String) {

    }

    override fun reloadProfile(message: String) {

    }

    override fun deviceDeletedByAnother(message: String) {

    }
}
