/*
 * Runs the loading chain after a profile is picked: changeProfile sends the change,
 * ChangeProfileCallback handles its result, and then either getConfig or a direct gotoMain signal
 * follows. getConfig applies the server config and then calls getChannelList, which caches the
 * channels and sets gotoMain to true. Each step hands its request and result handlers to exec.
 * Failures go to separate LiveData: profile change, config and channel list each have their own
 * error state.
 */
package vn.brivinia.mytvb2c.views.account_profile.viewmodel

import androidx.lifecycle.LiveData
import unnamed.ApiConfig
import unnamed.ApiUtils
import unnamed.AccountProfileRepository
import unnamed.BaseViewModelImpl
import unnamed.ChannelCateCache
import unnamed.JsonUtils
import unnamed.LoadingType
import unnamed.SurveyPreferences
import unnamed.lastChannel
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.AdsMediaModel
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import androidx.lifecycle.MutableLiveData

class AccountProfileLoadingViewModel(private val accountProfileRepository: AccountProfileRepository) :
    BaseViewModelImpl() {
    val gotoMain = MutableLiveData(false)
    val gotoAds = MutableLiveData(false)
    val dataAds: MutableList<AdsMediaModel> = ArrayList()

    val channelListError = MutableLiveData(Pair(false, ""))
    /**
     * ChangeProfileCallback reads this flag: when it is true, a successful profile change runs
     * getConfig and then the channel list; when it is false, it goes straight to gotoMain.
     */
    var isGetConfig = true

    /**
     * Kept internal so that ChangeProfileCallback can set it.
     */
    internal val stateChangeProfileError = MutableLiveData<ResponseModel<JsonElement>>()
    val stateChangeProfileErrorObservable: LiveData<ResponseModel<JsonElement>>
        get() = stateChangeProfileError

    private val stateGetConfigError = MutableLiveData<ResponseModel<JsonElement>>()
    val stateGetConfigErrorObservable: LiveData<ResponseModel<JsonElement>>
        get() = stateGetConfigError

    fun changeProfile(profileChangeObj: AccountProfileModel.Profile) {
        exec(
            LoadingType.ProgressBar,
            { accountProfileRepository.changeProfile(profileChangeObj.profileId) },
            ChangeProfileCallback(profileChangeObj, this)
        )
    }

    fun getChannelList() {
        exec(
            LoadingType.ProgressBar,
            { accountProfileRepository.getChannelList() },
            {
                if (JsonUtils.isResponseCodeSuccess(it.result) && it.data?.isNotEmpty() == true) {
                    // The saved last channel keeps its content id after the first comma;
                    // forget it when that channel is no longer in the list
                    val split =
                        SurveyPreferences.lastChannel.split(",")
                    // For example, "x,42" gives channelId "42". A value with no comma gives one
                    // part, so the saved channel is kept.
                    if (split.isNotEmpty() && split.size > 1) {
                        val channelId = split[1]

                        if (channelId.isNotEmpty()) {
                            if ((it.data?.firstOrNull {
                                    it.contentId == channelId
                                } == null)
                            )
                                SurveyPreferences.removeLastChannel()
                        }
                    }


                    // data is non-null here because the branch required a non-empty list.
                    ChannelCateCache.setChannelList(it.data!!)
                    gotoMain.postValue(true)
                } else {
                    channelListError.postValue(Pair(true, it.message))
                }
            },
            {
                // A null error still reports failure, with an empty message.
                channelListError.postValue(
                    Pair(true, it?.let { error -> ApiUtils.getErrorMessage(error) } ?: "")
                )
            }
        )
    }



    fun getConfig() {
        exec(
            LoadingType.ProgressBar,
            { accountProfileRepository.getConfig() },
            {
                if (JsonUtils.isResponseCodeSuccess(it.result)) {
                    // Missing data applies an empty JsonObject rather than skipping the update.
                    ApiConfig.updateConfig(it.data?.getAsJsonObject() ?: JsonObject())
                    // The channel list is fetched only after the config succeeds, so a config
                    // failure stops the chain before gotoMain.
                    getChannelList()
                } else {
                    stateGetConfigError.value = it
                }
            }
        )
    }
}
