/*
 * Shows the account's profiles in a centred, wrapping grid and turns a pick into a launch of the
 * profile loading activity, an edit or add screen, or, after a countdown, an automatic pick of the
 * default profile. onCreateView builds the adapter before registering the view-model observers,
 * because every observer callback uses the adapter. Each profile list that arrives fills the
 * adapter and starts the countdown, but only the first one does. A key press or onPause hides the
 * countdown and cancels it, and every launch path ends in navigateToLoading.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.concurrent.TimeUnit
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileViewModel

class AccountProfileListFragment : Hilt_AccountProfileListFragment() {

    private val viewModel: AccountProfileViewModel by viewModels()
    /**
     * Set only in onCreateView; the binding getter below throws if it is read while this is null.
     */
    private var _binding: FragmentAccountProfileListBinding? = null
    private lateinit var adapter: ProfileListAdapter

    private var selectedProfileId: String = ""
    private var autoLoginVisible = false
    private var isMaxProfileReached = false
    private var isTimerStarted = false
    private var isEditMode = false
    private var countDownTimer: CountDownTimer? = null

    private val binding: FragmentAccountProfileListBinding
        get() = _binding!!

    /**
     * The Start_In_App flag stored here is read by onProfileSelected to decide whether picking the
     * current profile just closes the activity.
     */
    companion object FACTORY {
        fun newInstance(startApp: Boolean) = AccountProfileListFragment().apply {
            arguments = bundleOf("Start_In_App" to startApp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_profile_list,
            container,
            false
        )
        // Must run before observeViewModel, because onProfilesChanged and onNoResponse call the
        // lateinit adapter.
        setupListeners()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingBtn.requestFocus()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupListeners() {
        setupAdapter()
        binding.someProfileTV.setOnClickListener {
            activity().commitFragment(AccountProfileUserGuideFragment.newInstance())
        }
        binding.settingBtn.setOnClickListener {
            // The adapter gets the new mode before the flag flips. notifyDataSetChanged then
            // rebinds every item so they all show that mode.
            adapter.isEdit = !isEditMode
            isEditMode = !isEditMode
            binding.settingBtn.text = if (isEditMode) "Hoàn tất" else "Chỉnh sửa"
            binding.whosWatchingTV.text = if (isEditMode)
                "Vui lòng chọn một người dùng để chỉnh sửa theo yêu cầu"
            else "Vui lòng Thêm mới người dùng để trải nghiệm tính năng cá nhân hóa người dùng"
            binding.profileTV.text = if (isEditMode) "Chỉnh sửa giao diện sử dụng"
            else "Những ai đang xem?"
            adapter.notifyDataSetChanged()
        }
        binding.toolTipProfile.text = getString(R.string.hint_tool_tip_profile).toHtml()
        binding.settingBtn.requestFocus()
    }

    private fun setupAdapter() {
        adapter = ProfileListAdapter(activity(), selectedProfileId) { profile, _ ->
            if (isEditMode) {
                // Profile id "5" is the placeholder item for adding a new profile
                if (profile.profileId == "5") {
                    activity().commitFragment(
                        AccountProfileDetailFragment.newInstance(false, profile = profile)
                    )
                } else {
                    selectedProfileId = profile.profileId
                    activity().commitFragment(
                        AccountProfileDetailFragment.newInstance(true, profile = profile)
                    )
                }
            } else {
                if (profile.profileId == "5") {
                    activity().commitFragment(
                        AccountProfileDetailFragment.newInstance(false, profile = profile)
                    )
                } else onProfileSelected(profile)
            }
            // Any tap leaves the fragment out of edit mode, whichever branch ran above.
            isEditMode = false
        }
        binding.accountProfileList.adapter = adapter
        val manager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.accountProfileList.apply {
            layoutManager = manager
            setSelectedPosition(0)
        }
        // Asks the view model to load profiles; the result arrives through the getProfileList
        // observer.
        viewModel.getAccountProfile(!isFirst)
    }

    private fun onProfileSelected(profile: AccountProfileModel.Profile) {
        // Picking the already active profile needs no switch. If Start_In_App is true the activity
        // simply finishes; otherwise the loading screen opens and reloads the config.
        if (UserProfileCache.currentProfileId == profile.profileId) {
            if (getBooleanInArguments("Start_In_App", false)) {
                finish()
            } else {
                navigateToLoading(
                    isChangeCurrentProfile = true,
                    profile = profile
                )
            }
        } else {
            // A config reload is requested only when the profile type changes. A profile switch is
            // flagged only when the id differs from the stored last one and the cache holds more
            // than one profile. For example, two cached profiles with the same type and a new id
            // give false and true.
            val isChangeCurrentProfile = UserProfileCache.currentProfile?.type != profile.type
            val isChangeProfile = (
                    profile.profileId != AppStorage.lastProfileId &&
                            (UserProfileCache.instance?.profiles?.size ?: 0) > 1)
            navigateToLoading(isChangeCurrentProfile, isChangeProfile, profile)
        }
    }

    private fun navigateToLoading(
        isChangeCurrentProfile: Boolean, isChangeProfile: Boolean = false,
        profile: AccountProfileModel.Profile
    ) {
        // Cancels the countdown so a manual pick is not followed by an automatic launch.
        countDownTimer?.cancel()
        val intent = Intent(activity(), AccountProfileLoadingActivity::class.java)
        intent.apply {
            putExtra("Get_Config", isChangeCurrentProfile)
            putExtra("Change_Profile", isChangeProfile)
            putExtra("Change_Profile_Obj", profile)
        }
        startActivity(intent)
    }

    private fun observeViewModel() {
        // The fragment view is the lifecycle owner, so these observers stay registered for the
        // view's lifetime only.
        viewModel.getProfileList().observe(viewLifecycleOwner, ::onProfilesChanged)
        // Clears the first-run flag in the cache and in the view model, so this branch runs once.
        if (UserProfileCache.getIsFirst()) {
            UserProfileCache.setIsFirst(false)
            viewModel.updateFirst()
        }
        viewModel.loadingObservable.observe(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.noResponseObservable.observe(viewLifecycleOwner, ::onNoResponse)
    }

    private fun onProfilesChanged(profiles: List<AccountProfileModel.Profile>) {
        adapter.submitList(profiles)
        binding.settingBtn.visibility = View.VISIBLE
        // A missing cache makes both sides 0, so the max counts as reached. With 3 profiles and
        // maxProfile 5 it is false, and the prompt text is shown.
        isMaxProfileReached =
            (UserProfileCache.instance?.profiles?.size ?: 0) >= (UserProfileCache.instance?.maxProfile?.toInt()
                ?: 0)
        if (!isMaxProfileReached) {
            binding.whosWatchingTV.visibility = View.VISIBLE
        } else {
            binding.whosWatchingTV.visibility = View.GONE
        }
        // Only the first list starts a timer, because isTimerStarted is never reset.
        startAutoLoginCountdown()
    }

    private fun onLoadingStateChanged(isLoading: LoadingStyle) {
        when (isLoading.value) {
            LoadingStyle.Hide.value -> binding.layoutLoading.root.visibility = View.GONE
            LoadingStyle.ProgressBar.value -> binding.layoutLoading.root.visibility = View.VISIBLE
        }
    }

    /**
     * Whatever the argument, the list is replaced with only the add placeholder, so a new profile
     * can still be created when loading gets no response.
     */
    private fun onNoResponse(isNoResponse: Boolean?) {
        val profileList = ArrayList<AccountProfileModel.Profile>()
        profileList.add(
            AccountProfileModel.Profile(
                "5",
                "Thêm", "", "", "", "", "", "", "", "", 0, 1
            )
        )
        adapter.submitList(profileList)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any key hides and cancels the countdown. Returning false reports the key as not handled.
        hideAutoLoginTimer()
        return false
    }

    override fun onPause() {
        super.onPause()
        hideAutoLoginTimer()
    }

    private fun hideAutoLoginTimer() {
        binding.autoLoginBtn.visibility = View.GONE
        // Clearing this also stops onTick and onFinish from acting if a tick is already on its
        // way.
        autoLoginVisible = false
        countDownTimer?.cancel()
    }

    private fun startAutoLoginCountdown() {
        // Guards against restarting the countdown. After hideAutoLoginTimer cancels it, later
        // profile updates do not bring it back.
        if (isTimerStarted) return
        isTimerStarted = true
        autoLoginVisible = true
        binding.autoLoginBtn.visibility = View.VISIBLE

        // A missing value falls back to 10 seconds and a non-positive one to 10000 ms. For
        // example, a value of 15 gives 15000 ms.
        val commonTime = UserProfileCache.instance?.timeAutoLogin?.toInt() ?: 10
        val duration = if (commonTime > 0) commonTime * 1000L else 10000L

        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                if (autoLoginVisible) {
                    binding.autoLoginBtn.visibility = View.GONE
                    // If the adapter has no default profile, nothing is launched.
                    val autoProfile = adapter.getDefaultProfile()
                    if (autoProfile != null) {
                        navigateToLoading(
                            isChangeCurrentProfile = UserProfileCache.currentProfile?.type != autoProfile.type,
                            isChangeProfile = autoProfile.profileId != AppStorage.lastProfileId,
                            profile = autoProfile
                        )
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (autoLoginVisible) {
                    if (isMaxProfileReached) {
                        // The remaining time is truncated to whole seconds, so 9500 ms shows as 9.
                        // The max-reached flag picks which template is used.
                        binding.autoLoginBtn.text = String.format(
                            resources.getString(R.string.hint_auto_open_profile_default_max),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        ).toHtml()
                    } else {
                        binding.autoLoginBtn.text = String.format(
                            resources.getString(R.string.hint_auto_open_profile_default),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        ).toHtml()
                    }
                }
            }
        }.also { it.start() }
    }
}
