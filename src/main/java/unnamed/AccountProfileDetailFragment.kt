/*
 * Shows a TV-style screen for adding a user profile, editing its name, avatar and kid flag, or
 * editing only its favourite genres. The launch arguments choose the mode, and those flags then
 * steer which data loadData requests and which panels and buttons the view setup shows. Results
 * come back through the observers registered in observeViewModel. A new profile is built over two
 * steps: the name panel is validated first, then the favourites grid must have at least three
 * picks before saving. A successful add or favourites edit hands off to
 * AccountProfileLoadingActivity and finishes this activity, while a delete restarts the app.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileViewModel

/**
 * The mode flags, the loaded profile and _avatarId are shared state that the click handlers read
 * when they build the Profile sent to the view model.
 */
class AccountProfileDetailFragment : BaseInjectableFragment() {

    private lateinit var adapterFavourite: FavouriteAdapter
    private lateinit var adapterAvatar: PlaceholderAdapter
    private var _binding: FragmentAccountProfileDetailBinding? = null
    private val viewModel by viewModels<AccountProfileViewModel>()
    private val favouriteItems: MutableList<AccountProfileFavouriteModel> = ArrayList()
    private val avatarItems: MutableList<AccountProfileAvatarModel> = ArrayList()

    /**
     * Swaps the favourites grid from its placeholder adapter to the real one; used only by
     * updateFavouriteList.
     */
    private val transitionSet = SequentialTransitionSet()
    /**
     * Holds the grid's animator while the fade runs, so the listener in init can put it back.
     */
    private var savedItemAnimator: RecyclerView.ItemAnimator? = null
    private var argProfile: AccountProfileModel.Profile? = null
    private var isEdit = false
    private var isEditFavourite = false
    private var _isKid = false
    private var loadedProfile: AccountProfileModel.Profile? = null
    /**
     * The avatar id sent on save; set from the loaded profile, the first loaded avatar, or the
     * avatar dialog.
     */
    private var _avatarId = ""

    /**
     * Passed into each Profile built here, and nothing in this class changes it.
     */
    private var extraInfo = ""

    init {
        // The fade-out runs before the fade-in, and 300 is set on the set as a whole.
        transitionSet.duration = 300
        transitionSet.interpolator = AnimationInterpolators.FAST_OUT_SLOW_IN
        transitionSet += Fade(Fade.OUT)
        transitionSet += Fade(Fade.IN)
        transitionSet.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                //to reset new list item animations after fade transition
                if (savedItemAnimator != null) {
                    binding.favouriteGrid.itemAnimator = savedItemAnimator
                }
            }
        })
    }

    /**
     * Valid only after onCreateView inflates the layout; earlier access throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The keys written here must match the ones onCreateView reads; isEditFavourite defaults
         * to false, so omitting it gives either add or full edit mode.
         */
        fun newInstance(
            isEdit: Boolean,
            isEditFavourite: Boolean = false,
            profile: AccountProfileModel.Profile
        ): AccountProfileDetailFragment {
            return AccountProfileDetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_EDIT", isEdit)
                    putBoolean("IS_EDIT_FAVOURITE", isEditFavourite)
                    putParcelable("PROFILE", profile)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read before any other step because loadData and setupViews branch on
        // isEdit and isEditFavourite.
        argProfile = getParcelableByKey("PROFILE")
        isEdit = getBooleanInArguments("IS_EDIT", false)
        isEditFavourite = getBooleanInArguments("IS_EDIT_FAVOURITE", false)

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_detail, container, false)

        // The binding must exist before loadData, since the add path changes kid-switch
        // visibility. Observers are attached afterwards, and LiveData still delivers the latest
        // value once they observe.
        loadData()
        setupViews()
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.getProfileDetail().observe(viewLifecycleOwner, ::onProfileLoaded)
        viewModel.getProfileDetailError().observe(viewLifecycleOwner, ::onProfileError)
        viewModel.getProfileAvatars().observe(viewLifecycleOwner, ::onAvatarsLoaded)
        viewModel.getProfileFavourites().observe(viewLifecycleOwner, ::onFavouritesLoaded)
        viewModel.addProfile().observe(viewLifecycleOwner, ::onAddProfileResult)
        viewModel.showError().observe(viewLifecycleOwner, ::onShowError)
        viewModel.stateErrorObservable.observe(viewLifecycleOwner, ::onStateError)
        viewModel.deleteProfile().observe(viewLifecycleOwner, ::onDeleteProfileResult)
        viewModel.editProfile().observe(viewLifecycleOwner, ::onEditProfileResult)
        viewModel.editFavouriteProfile().observe(viewLifecycleOwner, ::onEditFavouriteResult)
    }

    /**
     * Does nothing unless a profile detail has already loaded, since loadedProfile is set only in
     * onProfileLoaded. The first flag is true when the edited profile's type differs from the
     * current cached profile's type.
     */
    private fun onEditFavouriteResult(result: String) {
        loadedProfile?.let {
            openLoadingScreen(
                UserProfileCache.currentProfile?.type != it.type,
                true,
                it
            )
        }
    }

    private fun onEditProfileResult(profile: AccountProfileModel.Profile) {
        showToast("Cập nhật thành công")
        activity().fragmentHelper.popFragment(1)
    }

    /**
     * Clears the current profile and the stored last profile id before the restart, so the app
     * does not come back on the deleted profile.
     */
    private fun onDeleteProfileResult(result: String) {
        showToast("Xóa người dùng thành công")
        UserProfileCache.currentProfile = null
        SurveyPreferences.deleteLastProfileId()
        restartApp()
    }

    /**
     * The dialog's positive button reruns the failed call only when the error carries a retry
     * lambda.
     */
    private fun onStateError(state: BaseViewModelImpl.StateError) {
        DialogUtils.showErrorWithQRCode(
            this,
            state.throwable,
            onPositive = {
                state.retry?.invoke()
            }
        )
    }

    private fun onShowError(message: String) {
        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * For example, if the current profile has type "1" and the new one has type "2", the first
     * flag is true. The new profile joins the cached list before the loading screen opens.
     */
    private fun onAddProfileResult(profile: AccountProfileModel.Profile) {
        val isChanged =
            UserProfileCache.currentProfile?.type != profile.type
        UserProfileCache.instance?.profiles?.add(profile)
        openLoadingScreen(isChanged, true, profile)
    }

    private fun setupViews() {
        setupFavouriteGrid()
        bindClickListeners()
        setupKidClick()
        setupNameInput()
        updateHeaderText()
        // In favourites-only mode the name panel is hidden at once, so the favourites grid is the
        // first thing shown.
        if (isEditFavourite) {
            hideNameEditor()
        }
    }

    /**
     * A null or empty list is ignored. In add mode the first avatar is preselected, so with [A, B]
     * the id and image of A are used until the user picks another one.
     */
    private fun onAvatarsLoaded(list: List<AccountProfileAvatarModel>?) {
        if (!list.isNullOrEmpty()) {
            UserProfileCache.profileAvatars = list
            avatarItems.addAll(list)
            if (isEdit.not()) {
                val firstAvatar = list[0]
                _avatarId = firstAvatar.avatarId
                updateAvatar(firstAvatar)
            }
        }
    }

    /**
     * In edit mode, favourites and avatars are requested only after the detail arrives. The kid
     * flag is true only for type "2", and the avatar shown comes from the profile, not from the
     * avatar list.
     */
    private fun onProfileLoaded(profile: AccountProfileModel.Profile?) {
        if (profile != null) {
            viewModel.getFavourites()
            viewModel.getAvatars()
            loadedProfile = profile
            binding.model = profile
            _isKid = profile.type == "2"

            _avatarId = profile.avatarId
            updateKidVisibility()
            GlideApp.with(this).load(profile.avatarImg)
                .error(R.drawable.ic_avatar_profile_default)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.avatar)
            updateDeleteButtonVisibility()
        }
    }

    /**
     * A null list leaves the grid as it is, while an empty list clears it.
     */
    private fun onFavouritesLoaded(list: List<AccountProfileFavouriteModel>?) {
        list?.let {
            favouriteItems.clear()
            favouriteItems.addAll(it)
            updateFavouriteList()
        }
    }

    private fun onKeyDownClickBack(view: View) {
        activity().fragmentHelper.popFragment(1)
    }

    private fun onShowEditorClick(view: View) {
        showNameEditor()
    }

    /**
     * In add mode, a kid profile is saved straight from this button. Any other new profile needs a
     * name that no cached profile already has, and it then moves on to the favourites panel. In
     * edit mode, the duplicate check skips the profile being edited.
     */
    private fun onSaveClick(view: View) {
        if (isEdit.not()) {
            if (_isKid) {
                saveNewProfile()
            } else {
                if (binding.nameInput.text.isNotEmpty()) {
                    val dup = UserProfileCache.instance?.profiles?.find {
                        it.profileName == binding.nameInput.text
                    }
                    if (dup != null) {
                        showToast("Tên profile đã tồn tại")
                    } else {
                        hideNameEditor()
                    }
                } else {
                    showNameRequired()
                }
            }
        } else {
            val dup = UserProfileCache.instance?.profiles?.find {
                it.profileName == binding.nameInput.text && it.profileId != argProfile?.profileId
            }
            if (dup != null) {
                showToast("Tên profile đã tồn tại")
            } else {
                editProfile2()
            }
        }
    }

    private fun onFavouriteSaveClick(view: View) {
        // At least three genres must be picked: 2 shows a toast, while 3 or more saves.
        // Favourites-only mode updates just the genres, and add mode creates the whole profile.
        if (adapterFavourite.getOptionsSelected().size >= 3) {
            if (isEditFavourite) {
                editFavouriteProfile2()
            } else {
                saveNewProfile()
            }
        } else {
            showToast("Vui lòng chọn đủ 3 thể loại yêu thích")
        }
    }

    private fun onDeleteClick(view: View) {
        confirmDelete()
    }

    /**
     * The kid flag can be toggled only while adding a profile; in edit mode it stays as loaded.
     */
    private fun onKidToggleClick(view: View) {
        if (!isEdit) {
            _isKid = !_isKid
            updateKidVisibility()
            binding.kidCheck.setImageResource(
                if (_isKid) R.drawable.ic_checked_kid else R.drawable.ic_check_kid
            )
        }
    }

    private fun onNameFocusChange(view: View, hasFocus: Boolean) {
        // Visible only while binding.bgAvatar holds focus.
        binding.avatarHint.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    private fun onNameClick(view: View) {
        showKeyboardInput(
            "text",
            "Nhập từ khóa",
            "Vui lòng nhập tên",
            binding.nameInput.text.toString()
        )
    }

    /**
     * Kid profiles get type "2" and others get type "1". The selected favourites string and the
     * current _avatarId go into the new profile.
     */
    private fun saveNewProfile() {
        if (binding.nameInput.text.isNotEmpty()) {
            val profile = AccountProfileModel.Profile(
                "1000",
                binding.nameInput.text.toString(),
                "1000",
                _avatarId,
                extraInfo,
                "",
                adapterFavourite.getOptionsSelectedString(),
                "",
                if (_isKid) "2" else "1",
                System.currentTimeMillis().toString(),
                0,
                0
            )
            viewModel.addProfile(profile)
        } else {
            showNameRequired()
        }
    }

    /**
     * Checks the input again, so it shows its toast only when the name is in fact empty.
     */
    private fun showNameRequired() {
        if (binding.nameInput.text.isEmpty()) {
            showToast("Vui lòng nhập tên")
        }
    }

    /**
     * Uses the same argument order as saveNewProfile, but keeps argProfile's id and leaves empty
     * the slot that saveNewProfile fills with the selected favourites.
     */
    private fun editProfile2() {
        if (binding.nameInput.text.isNotEmpty()) {
            val profile = AccountProfileModel.Profile(
                argProfile?.profileId ?: "",
                binding.nameInput.text.toString(),
                "1000",
                _avatarId,
                extraInfo,
                "",
                "",
                "",
                if (_isKid) "2" else "1",
                System.currentTimeMillis().toString(),
                0,
                0
            )
            viewModel.editProfile(profile)
        } else {
            showNameRequired()
        }
    }

    private fun editFavouriteProfile2() {
        viewModel.editFavouriteProfile(
            argProfile?.profileId ?: "", adapterFavourite
                .getOptionsSelectedString()
        )
    }

    /**
     * In add mode the delete button is hidden and the header text is replaced. In edit mode only
     * the save label changes, which overrides the label set in bindClickListeners because this
     * runs after it.
     */
    private fun updateHeaderText() {
        if (!isEdit) {
            binding.buttonDelete.visibility = View.GONE
            binding.header.text = "Thêm người dùng"
        } else {
            binding.buttonSave.text = "Cập nhập"
        }
    }

    /**
     * Runs only in edit mode. For example, a non-default profile with two cached profiles shows
     * delete, but with one cached profile, or when isProfileDefault is 1, it is hidden.
     */
    private fun updateDeleteButtonVisibility() {
        if (isEdit) {
            val show = argProfile?.isProfileDefault != 1 &&
                    (UserProfileCache.instance?.profiles?.size ?: 0) > 1
            binding.buttonDelete.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showNameEditor() {
        // beginDelayedTransition must come before the visibility changes, or they apply without
        // the fade. Only binding.favouritePanel is animated.
        TransitionManager.beginDelayedTransition(
            binding.namePanel,
            Fade().apply {
                duration = 300
                addTarget(binding.favouritePanel)
            }
        )
        binding.favouritePanel.visibility = View.GONE
        binding.namePanel.visibility = View.VISIBLE
    }

    /**
     * Same fade as showNameEditor, with the visibilities reversed so the favourites grid replaces
     * the name panel.
     */
    private fun hideNameEditor() {
        TransitionManager.beginDelayedTransition(
            binding.namePanel,
            Fade().apply {
                duration = 300
                addTarget(binding.favouritePanel)
            }
        )
        binding.favouritePanel.visibility = View.VISIBLE
        binding.namePanel.visibility = View.GONE
    }

    private fun showFavouriteSection() {
        binding.kidSwitch.visibility = View.VISIBLE
        binding.kidHint.visibility = View.VISIBLE
    }

    /**
     * Edit mode fetches the profile detail first, and its observer then requests favourites and
     * avatars. Add mode shows the kid switch and fetches both lists at once.
     */
    private fun loadData() {
        if (isEdit) {
            viewModel.getAccountProfileDetail(argProfile?.profileId ?: "")
        } else {
            showFavouriteSection()
            viewModel.getFavourites()
            viewModel.getAvatars()
        }
    }

    private fun setupFavouriteGrid() {
        binding.favouriteGrid.setNumColumns(4)
        // The selection callback refers back to adapterFavourite, which is assigned by the time
        // any item is clicked.
        adapterFavourite = FavouriteAdapter(activity()) { adapterFavourite.onSelectOption(it) }
        binding.favouriteGrid.setOnFocusDirectionListener { gridView, direction ->
            false
        }
        // The grid starts on the placeholder adapter; updateFavouriteList swaps in
        // adapterFavourite once favourites arrive.
        adapterAvatar = PlaceholderAdapter(requireContext())
        binding.favouriteGrid.adapter = adapterAvatar
    }

    private fun setupKidClick() {
        binding.kidSwitch.setOnClickListener { onKidToggleClick(it) }
    }

    private fun setupNameInput() {
        binding.bgAvatar.setOnClickListener { onAvatarClick(it) }
        binding.bgAvatar.setOnFocusChangeListener { v, hasFocus -> onNameFocusChange(v, hasFocus) }
        binding.nameInput.setOnClickListener { onNameClick(it) }
    }

    private fun onAvatarClick(view: View) {
        showAvatarDialog(isEdit)
    }

    /**
     * Only onUpdate changes anything here: it replaces the shown avatar and _avatarId.
     */
    private fun showAvatarDialog(isUpdate: Boolean) {
        val dialog = AvatarRoomDialog.newInstance(isUpdate)
        dialog.setCallback(object : AvatarRoomDialog.Callback {
            override fun onUpdate(item: AccountProfileAvatarModel) {
                updateAvatar(item)
            }

            override fun onCreate(item: AccountProfileAvatarModel) {
            }

            override fun onBack() {
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "AvatarRoomDialog")
    }

    /**
     * Unlike onProfileLoaded, no cross-fade is applied, and a null item leaves the avatar
     * unchanged.
     */
    private fun updateAvatar(item: AccountProfileAvatarModel?) {
        if (item != null) {
            _avatarId = item.avatarId
            GlideApp.with(this).load(item.avatarImg)
                .error(R.drawable.ic_avatar_profile_default)
                .circleCrop()
                .into(binding.avatar)
        }
    }

    private fun updateKidVisibility() {
        binding.kidBadge.visibility = if (_isKid) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        binding.buttonSave.text = "Tiếp tục"
        binding.buttonBack.setOnClickListener { onKeyDownClickBack(it) }
        binding.buttonEditName.setOnClickListener { onShowEditorClick(it) }
        binding.buttonSave.setOnClickListener { onSaveClick(it) }
        binding.buttonSaveFavourite.setOnClickListener { onFavouriteSaveClick(it) }
        binding.buttonDelete.setOnClickListener { onDeleteClick(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFocus = activity().currentFocus
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // D-pad right from R.id.bg_avatar moves focus to binding.nameInput and consumes the event.
                // Every other key goes to the base handler.
                if (currentFocus?.id == R.id.bg_avatar) {
                    binding.nameInput.requestFocus()
                    return true
                }
            }

            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun confirmDelete() {
        val dialog = SettingsDialogFragment.newInstance(
            msg = "Bạn có chắc chắn muốn xóa người dùng này không?",
            btnOkText = "Xoá",
            btnCancelText = "Hủy",
            isFocusCancel = true,
            title = "Xóa người dùng?"
        )

        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onLeftButton() {
                dialog.dismiss()
            }

            // The dialog is closed right after the request; the outcome arrives through
            // onDeleteProfileResult or the error observers.
            override fun onRightButton() {
                viewModel.deleteProfile(argProfile?.profileId ?: "")
                dialog.dismiss()
            }
        })

        dialog.show(activity())
    }

    /**
     * Once the message is acknowledged, the screen goes back because there is no profile detail to
     * edit.
     */
    private fun onProfileError(message: String) {
        DialogUtils.showMessage(
            this,
            message,
            getString(R.string.action_ok),
            object : MessageDialogCallback {
                override fun onCallback() {
                    activity().onBackPressed()
                }
            })
    }

    /**
     * Opens the keyboard dialog with the current name, and input is required to be non-empty. Each
     * update the dialog reports is written straight into nameInput.
     */
    private fun showKeyboardInput(type: String, t: String, e: String, forValue: String) {
        val builder = KeyBoardDialog.Builder()
        builder.setDefVal(forValue)
        builder.setType(type)
        builder.setTitle(t)
        builder.apply { setCheckNotNull(true) }.apply { setMessageError(e) }
        builder.setKeyBoardCallback(object : KeyboardCallback {
            override fun onKeyBoardUpdate(value: String?) {
                binding.nameInput.setText(value)
            }

            override fun onKeyBoardHide() {

            }

            override fun onKeyBoardShow() {

            }
        })
        activity().showKeyBoard(builder)
    }

    /**
     * Each extra is added only when its argument is non-null. A non-null value is cast to Profile,
     * so other types throw ClassCastException. The new activity starts before this one finishes.
     */
    private fun openLoadingScreen(
        getConfig: Boolean? = null,
        changeProfile: Boolean? = null,
        any: Any? = null
    ) {
        val intent =
            Intent(activity(), AccountProfileLoadingActivity::class.java)
        getConfig?.let { intent.putExtra("Get_Config", getConfig) }
        changeProfile?.let {
            intent.putExtra(
                "Change_Profile",
                changeProfile
            )
        }
        any?.let { intent.putExtra("Change_Profile_Obj", any as AccountProfileModel.Profile) }
        startActivity(intent)
        activity().finish()
    }

    /**
     * The cached profile data is cleared before the restart, so the restarted app does not reuse
     * stale profiles.
     */
    private fun restartApp() {
        UserProfileCache.clearData()
        App.restartApp(requireActivity())
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * The adapter swap and fade happen only once, on the first list after the placeholder. Later
     * lists just resubmit. A fresh copy of favouriteItems is submitted each time.
     */
    private fun updateFavouriteList() {
        if (binding.favouriteGrid.adapter != adapterFavourite) {
            binding.favouriteGrid.adapter = adapterFavourite

            //save last itemAnimator to reset after Fade fast out
            savedItemAnimator = binding.favouriteGrid.itemAnimator

            //no itemAnimations for Fade transition
            binding.favouriteGrid.itemAnimator = null
            // The item animator is removed before the transition starts so item animations do not
            // run during the fade; the listener in init restores it when the transition ends.
            TransitionManager.beginDelayedTransition(binding.favouriteGrid, transitionSet)
        }
        adapterFavourite.submitList(favouriteItems.toList())
    }
}
