/*
 * Hosts a side menu of four tabs, each showing its own child fragment in frame_item and setting
 * the header title and icon. onCreate builds the tab list once and reads the starting tab id from
 * the arguments. onViewCreated shows that tab and posts restoreFocus. Menu clicks go through
 * onTabSelected, which ignores the current tab, then to selectTab, which marks the chosen item
 * active and replaces the child fragment. onPause records the focused view so that restoreFocus
 * can return focus to it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import pio.enf.navigatiON.R

/**
 * Fragment helps to handle tab navigation.
 */
class SupportHomeFragment : ScreenTrackingFragment() {

    private var _binding: SupportBinding? = null
    private val binding get() = _binding!!
    private lateinit var menuAdapter: MenuAdapter
    /**
     * Id of the current tab, not its menu position; indexOfId converts it to a position.
     */
    private var focusId = 0
    private var lastFocusedView: View? = null
    private var items: MutableList<TabItem> = mutableListOf()
    override val screenName: String
        get() = ScreenType.GALAXY_SUPPORT.value

    companion object {
        /**
         * Argument key holding the id of the tab shown first; newInstance defaults it to 0.
         */
        const val TAG_DEFAULT_FOCUS_ID = "default_focus_id"

        /**
         * factory method
         */
        fun newInstance(defaultFocusId: Int = 0): SupportHomeFragment =
            SupportHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG_DEFAULT_FOCUS_ID, defaultFocusId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items and their fragment instances are built only while the list is empty, so a new view
        // reuses the same tab fragments. Each tab's id equals its list index, 0 to 3.
        if (items.isEmpty()) {
            focusId = getIntInArguments(TAG_DEFAULT_FOCUS_ID, 0)
            //Intro
            items.add(
                TabItem(
                    0,
                    1,
                    getString(R.string.text_introduction),
                    getString(R.string.text_introduction),
                    R.drawable.ic_intro_selector, R.drawable.ic_intro,
                    FimplusIntroFragment(), FimplusIntroFragment::class.java.simpleName, true
                )
            )
            //Account
            items.add(
                TabItem(
                    1,
                    2,
                    getString(R.string.account_info),
                    getString(R.string.account_info),
                    R.drawable.ic_account_selector, R.drawable.ic_account,
                    FimPlusInfoFragment(), FimPlusInfoFragment::class.java.simpleName, false
                )
            )
            items.add(
                TabItem(
                    2,
                    3,
                    getString(R.string.package_movie),
                    getString(R.string.package_movie),
                    R.drawable.ic_product_selector, R.drawable.ic_product,
                    ExtraProductFragment(), ExtraProductFragment::class.java.simpleName, false
                )
            )
            //Change info
            items.add(
                TabItem(
                    3,
                    4,
                    getString(R.string.change_info_receive_otp),
                    getString(R.string.change_info_receive_otp),
                    R.drawable.ic_edit_selector, R.drawable.ic_edit,
                    ChangeInfoFragment(), ChangeInfoFragment::class.java.simpleName, false
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_support_home,
            container,
            false
        )
        setupView()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Drops every pending message and callback on mHandler, not only ones queued by this
        // screen.
        mHandler.removeCallbacksAndMessages(null)
        // Records the activity's focused view so restoreFocus can give focus back to it.
        lastFocusedView = activity().currentFocus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no tab has the argument id, no child fragment or header is set. Unlike selectTab,
        // this step leaves the items' active flags unchanged.
        val fragmentIdToReplace = items.firstOrNull { it.id == focusId }
        if (fragmentIdToReplace != null) {
            replaceFragment(fragmentIdToReplace.fragment, fragmentIdToReplace.fragmentTag)
            setHeader(fragmentIdToReplace.fullTitle, fragmentIdToReplace.iconLargeRes)
        }
        // Posting to the menu view runs restoreFocus after the current message, once the menu has
        // been set up.
        binding.vgvMenu.post { restoreFocus() }
    }

    private fun restoreFocus() {
        // indexOfId returns -1 when no tab has focusId.
        binding.vgvMenu.setSelectedPosition(indexOfId(focusId))
        binding.vgvMenu.requestFocus()
        // A view saved in onPause takes focus after the menu does, then is cleared so it is used
        // only once.
        lastFocusedView?.let {
            it.requestFocus()
            lastFocusedView = null
        }
    }

    private fun replaceFragment(frag: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_item, frag, tag)
            .commitAllowingStateLoss()
    }

    private fun indexOfId(focusId: Int): Int {
        return items.indexOfFirst { it.id == focusId }
    }

    private fun setupView() {
        binding.vgvMenu.setHasFixedSize(true)
        // Turns the clicked position into that tab's id before calling onTabSelected.
        menuAdapter = MenuAdapter(activity(), items) { position ->
            onTabSelected(items[position].id)
        }
        binding.vgvMenu.adapter = menuAdapter
    }

    private fun onTabSelected(focusId: Int) {
        // Reselecting the current tab does nothing, so its fragment is not replaced again.
        if (this.focusId == focusId) return
        this.focusId = focusId
        selectTab(focusId)
    }

    private fun selectTab(focusId: Int) {
        val item = items.firstOrNull { it.id == focusId }
        if (item == null) return

        // Leaves exactly one item active: the chosen tab.
        for (tabItem: TabItem in items) {
            tabItem.active = tabItem.id == item.id
        }
        setHeader(item.fullTitle, item.iconLargeRes)
        replaceFragment(item.fragment, item.fragmentTag)
    }

    private fun setHeader(title: String, drawableId: Int) {
        binding.tvHeader.text = title
        binding.ivTab.setImageResource(drawableId)
    }

}
