/*
 * Backs the account profile screens: each public action runs a repository request through the
 * inherited exec helper with a loading type. Its callback checks the response code and posts the
 * payload or message to one private MutableLiveData, which a matching getter exposes read-only.
 * Most failures go to the inherited showError stream, while profile detail failures have their own
 * channel. The profile list is built either from a server fetch, which also stores the response in
 * ProfileManager, or from that stored copy. In both cases a trailing add-profile placeholder is
 * appended while there is room for more profiles.
 */
package vn.brivinia.mytvb2c.views.account_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import unnamed.AccountProfileRepository
import unnamed.BaseViewModelImpl
import unnamed.LoadingType
import unnamed.ProfileManager
import unnamed.instance
import unnamed.isResponseCodeSuccess

import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.UserGuideModel

class AccountProfileViewModel(private val accountProfileRepository: AccountProfileRepository) :
    BaseViewModelImpl() {
    /**
     * Holds the list built by getAccountProfile: the real profiles followed, when space remains,
     * by the placeholder from createAddProfileItem.
     */
    private val profileList = MutableLiveData<List<AccountProfileModel.Profile>>()

    private val _loadData: MutableLiveData<Any> = MutableLiveData()

    private val profileDetail = MutableLiveData<AccountProfileModel.Profile>()

    private val profileDetailError = MutableLiveData<String>()

    private val addedProfile = MutableLiveData<AccountProfileModel.Profile>()

    private val deletedMessage = MutableLiveData<String>()

    private val editedProfile = MutableLiveData<AccountProfileModel.Profile>()

    private val favouriteEditMessage = MutableLiveData<String>()

    private val favourites = MutableLiveData<List<AccountProfileFavouriteModel>>()

    private val avatars = MutableLiveData<List<AccountProfileAvatarModel>>()

    private val userGuides: MutableLiveData<List<UserGuideModel>> = MutableLiveData()

    fun getProfileDetail(): LiveData<AccountProfileModel.Profile> = profileDetail

    fun getProfileDetailError(): LiveData<String> = profileDetailError

    /**
     * Shares its name with editProfile(profile); this no-argument overload only exposes the result
     * stream, while the overload taking a profile starts the request.
     */
    fun editProfile(): LiveData<AccountProfileModel.Profile> = editedProfile

    fun deleteProfile(): LiveData<String> = deletedMessage

    fun addProfile(): LiveData<AccountProfileModel.Profile> = addedProfile

    fun getProfileFavourites(): LiveData<List<AccountProfileFavouriteModel>> = favourites

    fun editFavouriteProfile(): LiveData<String> = favouriteEditMessage

    fun getProfileAvatars(): LiveData<List<AccountProfileAvatarModel>> = avatars

    fun getProfileList(): LiveData<List<AccountProfileModel.Profile>> = profileList

    fun userGuide(): LiveData<List<UserGuideModel>> = userGuides

    fun getAccountProfileDetail(profileId: String) {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.getProfileDetail(profileId)
        }, {
            if (isResponseCodeSuccess(it.result)) {
                // A successful response without data posts nothing, so observers see no change.
                it.data?.let { data -> profileDetail.postValue(data) }
            } else {
                // Unlike the other failure paths, the message goes to profileDetailError instead
                // of showError, so the detail screen can react on its own.
                profileDetailError.value = it.message
            }
        })
    }

    fun editProfile(profile: AccountProfileModel.Profile) {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.editProfile(profile)
        }, {
            if (isResponseCodeSuccess(it.result)) {
                it.data?.let { data -> editedProfile.postValue(data) }
            } else {
                showError.postValue(it.message)
            }
        })
    }

    /**
     * The favourite argument is passed unchanged to the repository; on success only the server
     * message is posted, not an updated profile.
     */
    fun editFavouriteProfile(profileId: String, favourite: String) {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.editFavouriteProfile(profileId, favourite)
        }, {
            if (isResponseCodeSuccess(it.result)) {
                favouriteEditMessage.postValue(it.message)
            } else {
                showError.postValue(it.message)
            }
        })
    }

    fun deleteProfile(profileId: String) {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.deleteProfile(profileId)
        }, {
            if (isResponseCodeSuccess(it.result)) {
                deletedMessage.postValue(it.message)
            } else {
                // A failure with result 959 also starts a fresh server load of the profile list,
                // so list observers are refreshed in addition to receiving the error message.
                if(it.result == 959) {
                    getAccountProfile(true)
                }
                showError.postValue(it.message)
            }
        })
    }

    fun addProfile(profile: AccountProfileModel.Profile) {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.addProfile(profile)
        }, {
            if (isResponseCodeSuccess(it.result)) {
                it.data?.let { data -> addedProfile.postValue(data) }
            } else {
                showError.postValue(it.message)
            }
        })
    }

    /**
     * Builds the placeholder entry appended to the profile list; its fields are fixed literals,
     * and every call returns a new object with the same values.
     */
    fun createAddProfileItem(): AccountProfileModel.Profile {
        return AccountProfileModel.Profile(
            "5",
            "Thêm",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0,
            1
        )
    }

    fun getFavourites() {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.getProfileFavourites()
        }, {
            if (isResponseCodeSuccess(it.result)) {
                it.data?.let { data -> favourites.postValue(data) }
            } else {
                showError.postValue(it.message)
            }
        })
    }

    fun getAvatars() {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.getProfileAvatars()
        }, {
            if (isResponseCodeSuccess(it.result)) {
                it.data?.let { data -> avatars.postValue(data) }
            } else {
                showError.postValue(it.message)
            }
        })
    }

    fun getAccountProfile(fromServer: Boolean) {
        if (fromServer) {
            exec(LoadingType.ProgressBar, {
                accountProfileRepository.getProfiles()
            }, {
                // A null data payload leaves profileList untouched; the result code is not checked
                // here, so only the presence of data decides what happens.
                it.data?.let { d ->
                    val list = ArrayList<AccountProfileModel.Profile>()
                    if (d.profiles.isNotEmpty()) {
                        val profiles: List<AccountProfileModel.Profile> =
                            it.data?.profiles ?: ArrayList()
                        // The response is cached only when it carries profiles, and this cache is
                        // what the fromServer = false branch later reads.
                        ProfileManager.setInstance(d)
                        list.addAll(profiles)
                        // Example: 3 profiles with a maxProfile of 5 give 4 entries, the last one
                        // being the placeholder; 5 profiles give 5 entries and no placeholder.
                        if (profiles.size < d.maxProfile.toInt()) {
                            list.add(createAddProfileItem())
                        }
                    } else {
                        list.add(createAddProfileItem())
                    }
                    profileList.postValue(list)
                }
            })
        } else {
            val list = ArrayList<AccountProfileModel.Profile>()
            if (!ProfileManager.instance?.profiles.isNullOrEmpty()) {
                val profiles: List<AccountProfileModel.Profile> =
                    ProfileManager.instance?.profiles ?: ArrayList()
                list.addAll(profiles)
                // A missing cache or maxProfile counts as 0, so the placeholder is added only when
                // a known maxProfile exceeds the stored count.
                if (profiles.size < (ProfileManager.instance?.maxProfile?.toInt() ?: 0)) {
                    list.add(createAddProfileItem())
                }
            } else {
                // With no cached profiles, the list holds only the placeholder.
                list.add(createAddProfileItem())
            }
            profileList.postValue(list)
            // This branch makes no request through exec, so the loading indicator is hidden here
            // directly.
            _loadingTypeObservable.value = LoadingType.Hide
        }

    }

    fun getUserGuide() {
        exec(LoadingType.ProgressBar, {
            accountProfileRepository.getUserGuide()
        }, {
            // Posts an empty list when data is null, whatever the result code, so observers always
            // receive a value.
            userGuides.postValue(it.data ?: ArrayList())
        })
    }

    /**
     * Runs with LoadingType.Hide and an empty callback, so this class ignores the response,
     * whether it succeeds or fails.
     */
    fun updateFirst(){
        exec(LoadingType.Hide, {
            accountProfileRepository.updateFirst()
        }, {

        })
    }
}
