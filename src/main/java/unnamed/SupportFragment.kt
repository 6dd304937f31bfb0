/*
 * Shows a support screen with a menu list on one side and a content frame on the other, where each
 * menu id selects a child fragment. onCreate fills menuItems, either from AppConfigStore or with a
 * two-item fallback. onCreateView inflates once and runs setupView, which reads the starting id
 * from arguments. onViewCreated then shows that item and scrolls to it. Clicks go through
 * updateActiveById and selectMenuItem into showMenuFragment, which shares activeMenuId,
 * fragmentCache and currentFragment. Ids "6" and "8" count taps on mHandler to open hidden
 * activities.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.views.hidden.DiagnosticActivity
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity

class SupportFragment : ScreenTrackingFragment() {

    /**
     * onCreateView reuses this binding when it is non-null, so setupView runs only on the first
     * inflation.
     */
    private var binding: SupportBinding? = null
    /**
     * Set in onPause and used once by scrollToIndex. updateMetaData clears it.
     */
    private var savedFocusView: View? = null
    private var menuAdapter: MenuAdapter2? = null
    private fun scrollToIndex(index: Int) {
        val binding = getBinding()

        // 1) Chọn vị trí index (cuộn mượt)
        binding.menuSupport.setSelectedPositionSmooth(index)

        // 2) Request focus
        binding.menuSupport.requestFocus()

        // 3) Restore savedFocusView nếu cần
        savedFocusView?.let {
            // This runs after the list requests focus, so the view that held focus before the
            // pause wins over the list.
            it.requestFocus()
            savedFocusView = null
        }

        binding.menuSupport.invalidate()
    }

    private fun focusMenuPosition(index: Int) {
        getBinding().menuSupport.setSelectedPosition(index)
        getBinding().menuSupport.requestFocus()
    }

    /**
     * The return inside getOrPut leaves the whole method when an id has no fragment. For example,
     * "5" caches nothing, leaves currentFragment and the header as they were, and commits nothing.
     * A cached instance is reused each time its id is selected again.
     */
    private fun showMenuFragment(model: MenuSupportModel) {
        val fragment = fragmentCache.getOrPut(model.menuId) {
            createFragmentForId(model.menuId) ?: return
        }

        currentFragment = fragment


        childFragmentManager.beginTransaction().apply {
            replace(R.id.frame_item, fragment)
        }.commit()

        if (model.menuId == "18") {
            getBinding().titleHeader.visibility = View.GONE
            getBinding().iconHeader.visibility = View.GONE
        } else {
            // A null headerImage becomes empty, which makes updateTitleAndIcon hide and clear the
            // icon.
            updateTitleAndIcon(model.menuHeader, model.headerImage.orEmpty())
        }
    }

    /**
     * Builds a new child fragment for a menu id and returns null for ids it does not handle. Ids
     * "17" and "18" take over this fragment's own arguments bundle.
     */
    private fun createFragmentForId(menuId: String): Fragment? {
        return when (menuId) {
            "0" -> AccountInfoFragment()
            "6" -> DeviceInfoFragment()
            "14" -> GuideFragment()
            "10" -> RemoteDeviceFragment()
            "8" -> CustomerCareFragment()
            "7" -> ProductListFragment2()
            "16" -> QrLoginFragment()
            "1" -> IntroFragment()
            "28" -> TransactionHistoryFragment()
            "3" -> FlowHostFragment()
            "2" -> TopupHistoryFragment()
            "15" -> SurveyFragment()
            "9" -> NotificationFragment()
            "17" -> ProductListFragment().apply {
                val parentArguments = this@SupportFragment.arguments
                if (parentArguments != null) {
                    this.arguments = parentArguments
                    // The bill_number is generated only when the caller did not supply one, so a
                    // number passed in through newInstance extraData is kept.
                    if (!parentArguments.containsKey("bill_number")) {
                        this.arguments?.putString(
                            "bill_number",
                            AppUtils.Instance.createBillNumber("s")
                        )
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "bill_number",
                        AppUtils.Instance.createBillNumber("s")
                    )
                    // Inside apply, this assignment sets the ProductListFragment's arguments, not
                    // those of SupportFragment.
                    arguments = bundle
                }
            }

            "18" -> AccountHostFragment().apply {
                val parentArguments = this@SupportFragment.arguments
                if (parentArguments != null) {
                    this.arguments = parentArguments
                }
            }

            "12" -> ManageDeviceFragment()
            "20" -> DevicePromotionFragment()
            "4" -> SystemSettingsFragment()
            "19" -> ChannelSortOrderFragment()
            else -> null
        }
    }

    /**
     * Keyed by menu id, so each child fragment is created at most once per SupportFragment
     * instance.
     */
    private val fragmentCache = mutableMapOf<String, Fragment>()

    /**
     * Tap counts for ids "6" and "8". Each reset task is posted 500 ms after a tap and clears its
     * count.
     */
    private var hiddenTapCount = 0
    private var diagnosticTapCount = 0
    private val hiddenTapResetTask = Runnable { onHiddenTapTimeout() }
    var currentFragment: Fragment? = null
        private set
    private val diagnosticTapResetTask = Runnable { onDiagnosticTapTimeout() }

    private val menuItems = ArrayList<MenuSupportModel>()
    /**
     * Starts at "0". setupView overwrites it from the "default_focus_id" argument.
     */
    private var activeMenuId = "0"

    companion object {
        /**
         * extraData is merged after the defaults, so any of its keys, including default_focus_id,
         * replace the values put before it. An empty bundle is ignored.
         */
        fun newInstance(
            defaultFocusId: String,
            referModel: ScreenReferModel?,
            extraData: Bundle?
        ): SupportFragment {
            return SupportFragment().apply {
                val bundle = Bundle()
                bundle.putString("default_focus_id", defaultFocusId)
                referModel?.let { bundle.putParcelable("data_screen_refer", it) }
                arguments = bundle
                extraData?.let {
                    if (it.size() > 0) arguments!!.putAll(it)
                }
            }
        }
    }

    override fun enableLogBehaviour(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps the list from filling twice on the same instance. The fallback has only
        // device info ("6") and restart ("5").
        if (menuItems.isEmpty()) {
            if (AppConfigStore.getMenuSupportList().isNotEmpty()) {
                menuItems.addAll(AppConfigStore.getMenuSupportList())
            } else {
                val infoModel = MenuSupportModel(
                    menuId = "6",
                    menuTitle = getString(R.string.title_my_device_info),
                    menuHeader = getString(R.string.title_my_device_info)
                )
                infoModel.iconRes = R.drawable.ic_device_list_selector
                menuItems.add(infoModel)
                val restartModel = MenuSupportModel(
                    menuId = "5",
                    menuTitle = getString(R.string.support_restart_app),
                    menuHeader = getString(R.string.support_restart_app)
                )
                restartModel.iconRes = R.drawable.ic_restart_application_selector
                menuItems.add(restartModel)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = SupportBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onPause() {
        super.onPause()
        // Removing every pending callback drops any scheduled tap reset. The tap count keeps its
        // value, and the delayed switch to "6" or "8" does not happen.
        mHandler.removeCallbacksAndMessages(null)
        savedFocusView = activity().currentFocus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id falls back to index 0, except "17", which is replaced by "18". If "18" is
        // also missing, the index becomes 0 while activeMenuId stays "18".
        val index = findMenuIndex(activeMenuId).takeIf { it >= 0 } ?: run {
            if (activeMenuId == "17") {
                activeMenuId = "18"
                findMenuIndex(activeMenuId).coerceAtLeast(0)
            } else {
                0
            }
        }
        showMenuFragment(menuItems[index])
        // Posting delays the scroll to a later main-thread turn, after the adapter set in
        // setupView is attached.
        getBinding().menuSupport.post {
            scrollToIndex(index)
        }
    }

    private fun findMenuIndex(menuId: String): Int {
        return menuItems.findIndex { it.menuId == menuId }
    }

    /**
     * Unlike updateActiveById, this reselects even when newId is already active. Focus moves on
     * the next posted turn.
     */
    fun performMenu(newId: String) {
        selectMenuItem(newId)
        val position = findMenuIndex(newId)
        getBinding().menuSupport.post {
            focusMenuPosition(position)
        }
    }

    /**
     * activeMenuId is set even when no item matches. In that case the shown content does not
     * change.
     */
    private fun selectMenuItem(menuId: String) {
        activeMenuId = menuId
        // reset các tap counter
        diagnosticTapCount = 0
        hiddenTapCount = 0

        // load fragment tương ứng
        menuItems.firstOrNull { it.menuId == menuId }
            ?.let { showMenuFragment(it) }
    }

    /**
     * Throws if called before onCreateView has created the binding.
     */
    private fun getBinding(): SupportBinding = binding!!

   @SuppressLint("SetTextI18n")
   fun setupView() {
        activeMenuId =
            getStringInArguments(this, "default_focus_id", "0")

        // The environment id picks a suffix for the title. For example, 2 gives "\t(staging)", and
        // unlisted ids add nothing.
        val env = when (AppStorage.getEnvironmentId()) {
            2 -> "\t(staging)"
            3 -> "\t(dev)"
            4 -> "\t(pre)"
            100 -> "\t(c)"
            else -> ""
        }

        getBinding().titleSupport.text = getString(R.string.title_main_support) + env

        getBinding().menuSupport.setHasFixedSize(true)
        // In the click handler, "13" and "5" open dialogs without changing the content, "8" and
        // "6" go through the tap counters, and every other id switches the content frame.
        menuAdapter = MenuAdapter2(activity(), menuItems) {
            when (it.menuId) {
                "13" -> VoucherDialog.newInstance().show(
                    activity().supportFragmentManager,
                    VoucherDialog::class.java.simpleName
                )

                "8"  -> onDiagnosticTap()
                "6" -> onHiddenFeatureTap()
                "5" -> RestartAppDialog.newInstance().show(activity().supportFragmentManager, "RestartAppDialog")
                else                     -> updateActiveById(it.menuId)
            }
        }
        getBinding().menuSupport.adapter = menuAdapter
    }

    /**
     * Trace: the first tap sets the count to 1 and the second to 2, and each tap restarts the 500
     * ms reset. A third tap within 500 ms of the second resets the count and opens
     * HiddenFeatureActivity. If 500 ms pass with no tap, the timeout shows menu "6". A single tap
     * therefore switches content only after that delay.
     */
    private fun onHiddenFeatureTap() {
        mHandler.removeCallbacks(hiddenTapResetTask)
        if (hiddenTapCount == 2) {
            hiddenTapCount = 0
            startActivity(Intent(activity(), HiddenFeatureActivity::class.java))
        } else {
            hiddenTapCount++
            mHandler.postDelayed(hiddenTapResetTask, 500L)
        }
    }

    private fun onHiddenTapTimeout() {
        hiddenTapCount = 0
        // Does nothing when "6" is already active, because updateActiveById returns early.
        updateActiveById("6")
    }

    /**
     * Uses the same three-tap, 500 ms scheme as onHiddenFeatureTap, but opens DiagnosticActivity,
     * and its timeout shows menu "8".
     */
    private fun onDiagnosticTap() {
        mHandler.removeCallbacks(diagnosticTapResetTask)
        if (diagnosticTapCount == 2) {
            diagnosticTapCount = 0
            startActivity(Intent(activity(), DiagnosticActivity::class.java))
        } else {
            diagnosticTapCount++
            mHandler.postDelayed(diagnosticTapResetTask, 500L)
        }
    }

    private fun onDiagnosticTapTimeout() {
        diagnosticTapCount = 0
        updateActiveById("8")
    }

    /**
     * Returns early for the active id, so reselecting it neither rebuilds the content nor resets
     * the tap counts.
     */
    fun updateActiveById(newId: String) {
        // nếu không thay đổi thì thôi
        if (activeMenuId == newId) return

        activeMenuId = newId
        selectMenuItem(newId)
    }

    /**
     * Only the id and the saved focus change here. The content is not switched until a later
     * selection or onViewCreated.
     */
    override fun updateMetaData(newData: Bundle?) {
        super.updateMetaData(newData)

        // Reads "default_focus_id", the key newInstance stores; a null bundle or missing key keeps
        // the current id. Clearing savedFocusView stops scrollToIndex restoring an old focus.
        activeMenuId = newData
            ?.getString("default_focus_id", activeMenuId) ?: activeMenuId
        savedFocusView = null
    }

    fun updateTitle(title: String) {
        getBinding().titleHeader.text = title.toHtml()
    }

    /**
     * Makes the title visible again, undoing the header hiding for "18". An empty icon is set to
     * INVISIBLE, so it keeps its space, and its drawable is cleared. Otherwise Glide loads the
     * icon into the view.
     */
    fun updateTitleAndIcon(title: String, icon: String) {
        getBinding().titleHeader.text = title.toHtml()
        getBinding().titleHeader.visibility = View.VISIBLE
        if (TextUtils.isEmpty(icon)) {
            getBinding().iconHeader.visibility = View.INVISIBLE
            getBinding().iconHeader.setImageDrawable(null)
        } else {
            GlideApp.with(getBinding().iconHeader)
                .load(icon)
                .into(getBinding().iconHeader)
            getBinding().iconHeader.visibility = View.VISIBLE
        }

    }

}
