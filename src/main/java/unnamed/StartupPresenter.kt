/*
 * Drives the startup flow by calling controller, profile and account endpoints through the
 * repository and routing each response to a LoginView method. Every request goes through callAPI
 * with a JsonObject type token. The result lambda receives the response code, message and data,
 * and the onError lambda hands the throwable to the view with a retry that repeats the same call.
 * callController and checkISP both check EMC mode first, then the ISP, then success or error
 * codes. logoutOldDevice restarts the flow by calling callController again, and ad config errors
 * are reported through sendLogErrorAd.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.AdsStartupModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AAAControllerModel
import vn.brivinia.mytvb2c.model.AdvertiseCommonModel
import io.reactivex.disposables.CompositeDisposable

class StartupPresenter(
    view: LoginView,
    repository: AccountProfileRepository2,
    compositeDisposable: CompositeDisposable
) : BasePresenter<StartupContract, LoginView, AccountProfileRepository2>(
    view,
    repository,
    compositeDisposable
), StartupContract {

    /**
     * The shared Gson instance turns nested JSON objects of a response into model classes.
     */
    private val gson2 = GsonProvider.gson

    override fun callController() {
        val call = repository.callCTL(true)
        callAPI(
            call,
            object : TypeToken<JsonObject>() {},
            { responseCode, message, data ->
                var messageX = message

                // EMC mode is checked before the ISP and response code, so it takes priority even
                // over an error code; a null data reads as 0.
                val isModeEMC = data?.getInt("is_mode_emc") ?: 0

                if (isModeEMC == 1) {
                    val domain = data?.getString("domain") ?: ""
                    view.startEMC(domain)
                    return@callAPI
                }

                // A response without an isp key is treated as vnpt, so it goes through the
                // response code handling below.
                val isp = if (data?.has("isp").orFalse()) {
                    data!!.get("isp").asString
                } else {
                    "vnpt"
                }

                if (isp == "vnpt") {
                    when {
                        // On success a pending promotion wins: the first promotion is shown if it
                        // has buttons and has not been shown yet, otherwise the startup ad config
                        // decides.
                        isResponseCodeSuccess(responseCode) -> {
                            if (AppConfigStore.promotionModels.isNotEmpty() && AppConfigStore.promotionModels[0].btnList.isNotEmpty()
                                && !SurveyPreferences.isPromotionShowed
                            ) {
                                view.onPromotion(AppConfigStore.promotionModels[0])
                            } else {
                                val jsonObj =
                                    data?.getJsonObj("ads_startup")
                                val model = if (jsonObj != null) {
                                    gson2.fromJson(jsonObj, AdsStartupModel::class.java)
                                } else {
                                    null
                                }
                                // Only a model with both adsConfig and adsData is passed on;
                                // otherwise any error description is logged and the main screen
                                // opens with no ads.
                                if (model?.adsConfig != null && model.adsData != null) {
                                    view.gotoMain(model)
                                } else {
                                    val isNotEmpty = model?.errorDesc?.isNotEmpty()
                                    if (isNotEmpty == true) {
                                        sendLogErrorAd(model.errorDesc)
                                    }
                                    view.gotoMain(null)
                                }
                            }
                        }

                        // The fixed codes are tested only after success, so each one maps to its
                        // own view handler.
                        responseCode == 787 -> {
                            view.onISPFromAuthen(messageX)
                        }

                        responseCode == 816 -> {
                            view.onAccountChange(messageX)
                        }

                        responseCode == ResponseErrorCode.ERROR_OVER_DEVICE_NUMBER.value -> {
                            view.onLogoutOldDevice(messageX, data)
                        }

                        // Codes 1 and 2 both mean wrong credentials.
                        responseCode == 1 || responseCode == 2 -> {
                            view.onUsernameOrPasswordWrong(messageX)
                        }

                        else -> view.onCallCTLFailure(messageX)
                    }
                } else {
                    // For a non-vnpt ISP, a selfcare_message in the data replaces the server
                    // message before it is shown.
                    if (data?.has("selfcare_message").orFalse()) {
                        messageX = data!!.get("selfcare_message").asString
                    }
                    view.onISP(false, messageX)
                }
            },
            onError = {
                view.onErrorWithThrowable(it) { callController() }
            },
            showLoading = false
        )
    }

    /**
     * Works like callController but reads the controller data under data_ctl and ads under
     * data_advertise, and reports its outcome through onISP or onAdvertise.
     */
    override fun checkISP() {
        val call = repository.callCTL(false)
        callAPI(call, object : TypeToken<JsonObject>() {}, { responseCode, message, data ->
            if (isResponseCodeSuccess(responseCode) && data != null) {
                val dataJsonCTL = data.getJsonObj("data_ctl")
                val dataJsonAdvertise = data.getJsonElement("data_advertise")
                if (dataJsonCTL != null) {
                    val ctlController = gson2.fromJson(dataJsonCTL, AAAControllerModel::class.java)
                    // EMC mode ends the check here, before the ISP is compared.
                    if (ctlController.isModeEMC == 1) {
                        view.startEMC(ctlController.domain)
                        return@callAPI
                    }

                    if (ctlController.isp == "vnpt") {
                        if (dataJsonAdvertise != null) {
                            val advertiseModel =
                                gson2.fromJson(dataJsonAdvertise, AdvertiseCommonModel::class.java)
                            val adsList = advertiseModel.data
                            // A non-empty ad list goes to onAdvertise as a new ArrayList; an empty
                            // or absent list reports the ISP as valid with no message.
                            if (adsList.isNotEmpty()) {
                                view.onAdvertise(ArrayList(adsList))
                            } else {
                                view.onISP(true, "")
                            }
                        } else {
                            view.onISP(true, "")
                        }
                    } else {
                        // A non-empty scMessage is shown in place of the server message.
                        val msg = if (!TextUtils.isEmpty(ctlController.scMessage)) {
                            ctlController.scMessage
                        } else {
                            message
                        }
                        view.onISP(false, msg)
                    }
                } else {
                    // Without data_ctl the response is the raw controller data of another ISP, so
                    // its self-care message is shown when present, as in callController.
                    val msg = data.getString("selfcare_message")
                    view.onISP(false, if (msg.isNotEmpty()) msg else message)
                }
            } else {
                // A failure code or a null data both end with onISP(false) and the server message.
                view.onISP(false, message)
            }
        }, onError = {
            view.onErrorWithThrowable(it, { checkISP() })
        })
    }

    override fun convertLinkAccount() {
        val call = repository.convertAccountLink()
        callAPI(call, object : TypeToken<JsonObject>() {}, { responseCode, message, data ->
            if (isResponseCodeSuccess(responseCode) && data != null) {
                // On success the username and password from data are handed to the view.
                val username = data.getString("username")
                val password = data.getString("password")
                view.updateUserInfo(username, password)
            } else {
                view.onConvertLinkAccountError(message)
            }
        }, onError = {
            view.onErrorWithThrowable(it, { convertLinkAccount() })
        })
    }

    override fun getCheckFirst() {
        val call = repository.checkFirstProfiles()
        // Non-success responses and null data produce no view call here; only thrown errors reach
        // the view.
        callAPI(call, object : TypeToken<JsonObject>() {},  { responseCode, _, data ->
            if (isResponseCodeSuccess(responseCode) && data != null) {
                val jsonObj = data.getJsonObj("ads_startup")
                val model = if (jsonObj != null) {
                    gson2.fromJson(jsonObj, AdsStartupModel::class.java)
                } else {
                    null
                }
                view.gotoMain(model)
            }
        }, onError = {
            view.onErrorWithThrowable(it, { getCheckFirst() })
        })
    }

    override fun getProfiles() {
        val call = repository.getProfiles()
        // Handles the response exactly like getCheckFirst, only the repository call differs.
        callAPI(call, object : TypeToken<JsonObject>() {}, { responseCode, _, data ->
            if (isResponseCodeSuccess(responseCode) && data != null) {
                val jsonObj = data.getJsonObj("ads_startup")
                val model = if (jsonObj != null) {
                    gson2.fromJson(jsonObj, AdsStartupModel::class.java)
                } else {
                    null
                }
                view.gotoMain(model)
            }
        }, onError = {
            view.onErrorWithThrowable(it, { getProfiles() })
        })
    }

    override fun logoutOldDevice(memberIdLogout: String, areaCodeLogout: String) {
        val call = repository.logoutOldDevice(memberIdLogout, areaCodeLogout)
        callAPI(call, object : TypeToken<JsonObject>() {}, { responseCode, message, _ ->
            if (isResponseCodeSuccess(responseCode)) {
                // After the old device is logged out, the whole controller check runs again so
                // startup resumes.
                callController()
            } else {
                // A failure code is wrapped in a RequestException so the view shows it like a
                // network error, and its retry repeats the logout with the same arguments.
                val exception = RequestException(message)
                view.onErrorWithThrowable(exception, { logoutOldDevice(memberIdLogout, areaCodeLogout) })
            }
        }, onError = {
            view.onErrorWithThrowable(it, { logoutOldDevice(memberIdLogout, areaCodeLogout) })
        })
    }

    override fun sendLogErrorAd(desc: String, adUri: String) {
        // Nothing is logged when both the description and the ad URI are empty.
        if (desc.isEmpty() && adUri.isEmpty()) {
            return
        }
        val param = RequestParam.build()
        param.put("play_url", adUri)
        param.put("error_play", desc)
        // Only the URI and description vary between calls; the other parameters are always sent as
        // these fixed values.
        param.put("err_type", "2")
        param.put("content_id", "0")
        param.put("type_id", "0")
        param.put("is_drm", "0")
        param.put("duration", "0")
        LogBehaviourRepository.sendLogErrorPlayer(param)
    }
}
