/*
 * Handles the result of a profile change. On success it stores the profile as current, saves its
 * id, then either continues with the view model's getConfig or signals gotoMain, depending on
 * isGetConfig. On failure it hands the response to the view model's change-profile error state.
 */
package vn.brivinia.mytvb2c.views.account_profile.viewmodel

import unnamed.JsonUtils
import unnamed.ProfileManager
import unnamed.SurveyPreferences
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import com.google.gson.JsonElement

class ChangeProfileCallback(
    private val profile: AccountProfileModel.Profile,
    private val model: AccountProfileLoadingViewModel
) : (ResponseModel<JsonElement>) -> Unit {
    override fun invoke(response: ResponseModel<JsonElement>) {
        if (JsonUtils.isResponseCodeSuccess(response.result)) {
            ProfileManager.currentProfile = profile
            SurveyPreferences.saveLastProfileId(profile.profileId)
            if (model.isGetConfig)
                model.getConfig()
            else
                model.gotoMain.postValue(true)
        } else {
            model.stateChangeProfileError.value = response
        }
    }
}
