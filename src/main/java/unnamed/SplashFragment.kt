package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity

/**
 * The EMC-mode splash (hosted by EmcSplashScreenActivity). On the domain the controller named, it
 * asks whether the box is in EMC mode (check/emc), signs the box in and loads the config and the
 * channels (EmcRepository.authenticate: authen, get-config, channel/list), then opens the EMC main
 * screen. A box that is no longer in EMC mode gets the server's message and the app starts again
 * in its normal mode; a refused or failed request offers Retry (or Exit).
 */
class SplashFragment : ScreenTrackingFragment() {
    private val repository = EmcRepositoryImpl()

    private val domain: String
        get() = getStringInArguments("domain")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_emc_splash_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fullVersion = "3.72.0_451_2211131625".split("_")
        view.findViewById<TextView>(R.id.splash_tv_version).text =
            String.format(getString(R.string.app_version), fullVersion[0] + "_" + fullVersion[1])
        checkDomain()
    }

    private fun checkDomain() {
        // The EMC server is the controller's domain until its get-config names the API server.
        EnvironmentHelper.baseApiUrl = domain
        call(repository.checkEMCStatus()) { code, message, data ->
            when {
                !isResponseCodeSuccess(code) -> offerRetry(message)
                data?.getInt("is_mode_emc") != 1 -> leaveEmcMode(message)
                else -> signIn()
            }
        }
    }

    private fun signIn() {
        call(repository.authenticate(domain)) { code, message, _ ->
            if (isResponseCodeSuccess(code)) {
                startActivity(Intent(activity(), EmcMainActivity::class.java))
                activity().finish()
            } else {
                offerRetry(message)
            }
        }
    }

    private fun call(request: Observable<JsonObject>, onResult: (code: Int, message: String, data: JsonObject?) -> Unit) {
        compositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onResult(it.getInt("result", -1), it.getString("message"), it.getJsonObj("data"))
                }, {
                    offerRetry(getErrorMessage(it))
                })
        )
    }

    private fun leaveEmcMode(message: String) {
        MessageDialog.newInstance(message).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    App.restartApp(this@SplashFragment.activity())
                }
            }
        }.show(activity())
    }

    private fun offerRetry(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.action_retry), getString(R.string.action_exit)).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    this@SplashFragment.activity().finishAffinity()
                }

                override fun onRightButton() {
                    checkDomain()
                }
            }
        }.show(activity())
    }

    override fun enableLogBehaviour(): Boolean = false

    companion object {
        fun newInstance(domain: String): SplashFragment {
            return SplashFragment().apply {
                arguments = bundleOf("domain" to domain)
            }
        }
    }
}
