/*
 * Sends lucky-wheel requests through the repository: one checks status, the other submits a phone
 * number for a prize. Both send session_check, which is the MD5 of the survey session, member id,
 * username and a fixed salt joined in that order. Both also send device_id and mobile, read from
 * the config response. callAPI shows a loading dialog and passes results to the view. A failed
 * check reports status -1. A failed submit goes to the view together with a retry action.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

class LuckyWheelPresenter(
        view: LuckyWheelView,
        val repository: LuckyWheelRepository)
    : BasePresenterImpl<LuckyWheelPresenterContract, LuckyWheelView>(view, AppDispatchers.main), LuckyWheelPresenterContract {

    override fun check() {
        // A missing member id or username adds nothing. For example, session "s", member "12" and
        // no username give "s12" followed by the salt.
        val session = StringBuilder()
                .append(SurveyPreferences.session)
                .append(ApiConfig.response?.memberId ?: "")
                .append(ApiConfig.response?.username ?: "")
                .append("SESSION_SALT_PLACEHOLDER").toString()
        val md5 = JsonUtils.toMd5(session)
        val params = RequestParam.build()
        params.put("session_check", md5)
        // If responseConfig is null, let is skipped and null is passed as the value.
        params.put("device_id", ApiConfig.responseConfig?.let { JsonUtils.getString(it, "device_id_mytv") })
        params.put("mobile", ApiConfig.responseConfig?.let { JsonUtils.getString(it, "mobile") })
        // On success, a null message is passed to the view as an empty string.
        callAPI(
                func = { repository.checkLuckyWheel(params) },
                loadingType = LoadingType.Dialog,
                onSuccess = { status, message, data ->
                    view.onCheckLucky(status, message ?: "", data)
                },
                onError = {
                    view.onCheckLucky(-1, "", null)
                })
    }

    /**
     * Builds the same session_check, device_id and mobile as check, then adds the entered phone
     * and the prize log id.
     */
    override fun submitPhoneNumber(phoneNumber: String, prizeLogId: String) {
        val session = StringBuilder()
                .append(SurveyPreferences.session)
                .append(ApiConfig.response?.memberId ?: "")
                .append(ApiConfig.response?.username ?: "")
                .append("SESSION_SALT_PLACEHOLDER").toString()
        val md5 = JsonUtils.toMd5(session)
        val params = RequestParam.build()
        params.put("session_check", md5)
        params.put("device_id", ApiConfig.responseConfig?.let { JsonUtils.getString(it, "device_id_mytv") })
        params.put("mobile", ApiConfig.responseConfig?.let { JsonUtils.getString(it, "mobile") })
        params.put("mobile_prize", phoneNumber)
        params.put("prize_log_id", prizeLogId)
        callAPI(
                func = { repository.submitPhoneNumber(params) },
                loadingType = LoadingType.Dialog,
                onSuccess = { status, message, data ->
                    view.onSubmitPhone(status, message ?: "", data)
                },
                onError = {
                    it?.let {
                        // Only a non-null throwable reaches the view. The retry resends the same
                        // phone and log id, with the hash rebuilt from the current session.
                        view.onErrorWithThrowable(it) {
                            this.submitPhoneNumber(phoneNumber, prizeLogId)
                        }
                    }
                })
    }

}
