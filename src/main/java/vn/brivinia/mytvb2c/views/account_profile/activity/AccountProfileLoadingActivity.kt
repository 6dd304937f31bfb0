/*
 * Shows the chosen profile's avatar, name and kid badge while a view model either switches to that
 * profile or loads config, then moves on to the main screen or an ad player. onCreate reads the
 * profile from the intent and picks one of three paths from the "Change_Profile" and "Get_Config"
 * extras. The observers registered afterwards react to the view model's LiveData by navigating,
 * playing ads or offering retry and close dialogs. profileChangeObj keeps the profile so that
 * retries reuse the same object.
 */
package vn.brivinia.mytvb2c.views.account_profile.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import pio.enf.navigatiON.R

import unnamed.AppConfigStore
import unnamed.AppStorage
import unnamed.ErrorCode
import unnamed.GlideApp
import unnamed.MessageDialog
import unnamed.SettingsDialogFragment
import unnamed.UserProfileCache
import unnamed.showErrorWithQRCode
import unnamed.showMessage

import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.AdsMediaModel
import vn.brivinia.mytvb2c.player.common.AdPlayer
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileLoadingViewModel
import vn.brivinia.mytvb2c.views.home.MainActivity

@AndroidEntryPoint
class AccountProfileLoadingActivity : Hilt_AccountProfileLoadingActivity() {
    private val viewModel: AccountProfileLoadingViewModel by viewModels()
    lateinit var profileChangeObj: AccountProfileModel.Profile
    /**
     * Resets the homepage-loaded flag and copies this activity's extras and data URI onto the main
     * screen intent, then finishes this activity and those below it with the same affinity, so
     * back cannot return to loading.
     */
    private fun navigateToMain() {
        AppConfigStore.isConfigHomepageLoaded = false
        val intent = Intent(this, MainActivity::class.java)
        this.intent?.let {
            intent.putExtras(it)
            intent.data = it.data
        }
        startActivity(intent)
        finishAffinity()

    }

    /**
     * The ad list reaches AdPlayer as a Gson JSON string; a null list serializes as "null".
     */
    private fun playAds(data: List<AdsMediaModel>?) {
        val json = Gson().toJson(data)
        AdPlayer.playAd(this,json)
        finishAffinity()

    }


    private fun showContinueDialog(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.action_continue),
            getString(R.string.action_retry)
        ).apply {
            // The left button retries the channel list request; the right button ignores the
            // failure and proceeds to the main screen.
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    viewModel.getChannelList()
                }

                override fun onRightButton() {
                    navigateToMain()
                }
            }
            show(this@AccountProfileLoadingActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loading)
        val shouldGetConfig = intent.getBooleanExtra("Get_Config", true)

        val title = findViewById<CustomTextView>(R.id.title)
        val ic_kid = findViewById<CustomImageView>(R.id.ic_kid)
        // Without a profile extra, onCreate stops here: no view model call or observer is set up,
        // so the screen stays idle.
        val profileObj = intent.getParcelableExtra<AccountProfileModel.Profile>("Change_Profile_Obj") ?: return
        profileChangeObj = profileObj

        GlideApp.with(this)
            .load(profileObj.avatarImg)
            .circleCrop()
            .error(R.drawable.ic_avatar_profile_default)
            .into(findViewById<CustomImageView>(R.id.iv_avatar))


        // Type "2" shows the kid icon; any other value, including null, hides it.
        if(profileObj.type == "2"){ // load ic kid
            ic_kid.visibility = View.VISIBLE
        }else {
            ic_kid.visibility = View.GONE
        }
        title.text = profileObj.profileName


        viewModel.isGetConfig = shouldGetConfig

        // A profile change takes priority over Get_Config. Otherwise, when config is requested
        // (the default), the profile is cached and saved as last used before loading. With neither
        // extra, the activity goes straight to main.
        if (intent.getBooleanExtra("Change_Profile", false)) {
            viewModel.changeProfile(profileChangeObj)
        } else if (shouldGetConfig) {
            UserProfileCache.currentProfile = profileChangeObj
            AppStorage.saveLastProfileId(profileChangeObj.profileId)
            viewModel.getConfig()
        } else {
            navigateToMain()
        }


        // Observers are added after the view model calls; LiveData still delivers the latest value
        // once the activity is started.
        viewModel.gotoMain.observe(this) { if (it) navigateToMain() }
        viewModel.gotoAds.observe(this) { if (it) playAds(viewModel.dataAds) }
        viewModel.stateErrorObservable.observe(this) {
            showErrorWithQRCode(this, it.throwable, { it.retry?.invoke() })
        }
        viewModel.channelListError.observe(this) {
            if (it.first) showContinueDialog(it.second)
        }
        viewModel.showError().observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Retry repeats the profile change with the same stored profile; close falls back to
        // onBackPressed.
        viewModel.stateChangeProfileErrorObservable.observe(this) {
            showMessage(
                this,
                it?.message ?: "",
                getString(R.string.action_retry),
                { viewModel.changeProfile(profileChangeObj) },
                getString(R.string.action_close),
                { onBackPressed() }
            )
        }

        viewModel.stateGetConfigErrorObservable.observe(this) {
            // A profile-not-exist result only offers clearing the profile and reloading; any other
            // failure offers retrying getConfig or closing.
            if (it.result == ErrorCode.ERROR_CODE_PROFILE_NOT_EXIST.value) {
                MessageDialog.newInstance(it.message, getString(R.string.action_agree)).apply {
                    callback = object : MessageDialog.MessageDialogCallback {
                        override fun onCallback() {
                            this@AccountProfileLoadingActivity.clearProfileAndReload()
                        }
                    }
                    show(this@AccountProfileLoadingActivity)
                }
            } else {
                showMessage(
                    this,
                    it.message,
                    getString(R.string.action_retry),
                    { viewModel.getConfig() },
                    getString(R.string.action_close),
                    { onBackPressed() }
                )
            }
        }
    }
}
