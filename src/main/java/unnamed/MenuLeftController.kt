/*
 * Runs a single left-side menu for the activity that was attached last, picking a kids' or normal
 * adapter by user profile and showing, hiding and navigating from it. Calls must come in order:
 * attachActivity sets the activity and main-thread handler, initMenu binds the menu view and
 * adapter, and the show, hide and click methods then depend on both. `menuShowing` and
 * `lastFocusedView` carry state between calls: show saves the focused view and hide gives focus
 * back to it. Actions that follow a click are posted to the handler after a short delay, so they
 * run after the menu's fade has begun.
 */
package unnamed

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.MenuLeftKidModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.brivinia.mytvb2c.views.vnpt_meeting.VNPTMeetingActivity

/**
 * Controller quản lý MenuLeft
 */
object MenuLeftController {

    /**
     * Nullable because this singleton outlives activities; methods that use `activity!!` throw if
     * called after detachActivity.
     */
    private var activity: MainActivity? = null
    private lateinit var menuLeftGroup: FrameLayout
    /**
     * Main-looper handler for every delayed focus and navigation step; it is created only in
     * attachActivity, so detachActivity before any attach throws on this uninitialised field.
     */
    private lateinit var mHandler: Handler

    // Menu state
    private var menuShowing = false
    /**
     * Focus owner saved in showMenu just before the menu takes focus, so hideMenuLeft can give it
     * back.
     */
    private var lastFocusedView: View? = null
    val isMenuShowing get() = menuShowing

    /**
     * Must run before initMenu, because initMenu returns early while no activity is set.
     */
    fun attachActivity(activity: MainActivity) {
        this.activity = activity
        this.mHandler = Handler(Looper.getMainLooper())
    }

    fun detachActivity() {
        // Drops pending focus and navigation posts so none of them runs against a detached
        // activity.
        mHandler.removeCallbacksAndMessages(null)
        lastFocusedView = null
        // Swaps in a detached FrameLayout, so the singleton holds neither the old activity's view
        // tree nor an uninitialised field for later calls.
        activity?.let { menuLeftGroup = FrameLayout(it.applicationContext) }
        activity = null
    }

    fun initMenu(menuLeftGroup: FrameLayout) {
        if (this.activity == null) return
        this.menuLeftGroup = menuLeftGroup

        // Throws if the given group has no menu grid view.
        val gridMenu = menuLeftGroup.findViewById<CustomVerticalGridView>(R.id.recycler_menu_left)!!
        gridMenu.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        gridMenu.setOnFocusDirectionListener(FocusDirectionListener())

        // The adapter type chosen here decides which data call works later: showMenuLeftWithData
        // needs MenuSupportAdapter and setMenuKidData needs KidMenuAdapter.
        if (UserProfileCache.isKid()) {
            setKidAdapter(gridMenu)
        } else {
            setNormalAdapter(gridMenu)
        }
    }

    private fun setKidAdapter(gridMenu: CustomVerticalGridView) {
        gridMenu.adapter = KidMenuAdapter(activity!!, KidMenuItemHandler)
    }

    private fun setNormalAdapter(gridMenu: CustomVerticalGridView) {
        gridMenu.adapter = MenuSupportAdapter(activity!!, MenuItemHandler)
    }

    // ===================================
    // SHOW / HIDE
    // ===================================

    fun showMenuLeftWithData(data: List<MenuSupportModel>) {
        // An empty list never opens the menu, and a second show while it is open is ignored.
        if (menuShowing || data.isEmpty() || activity == null) return

        val gridMenu = menuLeftGroup.findViewById<CustomVerticalGridView>(R.id.recycler_menu_left)!!
        // Returns without showing when the grid holds the kids' adapter.
        val adapter = gridMenu.adapter as? MenuSupportAdapter ?: return

        adapter.submitList(null)  // Clear trước
        adapter.submitList(data)  // Submit mới
        showMenu()
    }

    fun showMenuLeftKid(delay: Long = 0L) {
        // Shows the menu without new data; the kids' list is supplied separately through
        // setMenuKidData.
        if (menuShowing || activity == null) return
        showMenu(delay)
    }

    fun hideMenuLeft(isShowFocus: Boolean = true) {
        if (!menuShowing) return
        menuShowing = false
        // Focus goes back to the saved view 100 ms later, after the menu has been hidden and its
        // children blocked from focus.
        setMenuVisibility(View.GONE)

        if (isShowFocus) {
            mHandler.postDelayed({ restoreFocus() }, 100)
        } else {
            lastFocusedView = null
        }
    }

    private fun showMenu(delay: Long = 100L) {
        menuShowing = true
        // Saved before the menu becomes visible, because afterwards the current focus would be
        // inside the menu.
        lastFocusedView = activity?.currentFocus
        setMenuVisibility(View.VISIBLE)
        // The default 100 ms delay gives the grid time to lay out; with delay 0 from
        // showMenuLeftKid, row 0 may have no view holder yet and then only the selection is set.
        mHandler.postDelayed({ focusFirstMenuItem() }, delay)
    }

    private fun setMenuVisibility(visibility: Int) {
        // Fades only the view with id menu_left, inside the root view, over 200 ms.
        val transition = Fade().apply {
            duration = 200
            addTarget(R.id.menu_left)
        }

        TransitionManager.beginDelayedTransition(activity!!.findViewById(R.id.rooView), transition)
        menuLeftGroup.visibility = visibility

        // Blocking descendants while hidden stops D-pad focus from landing on menu rows that can't
        // be seen.
        if (visibility == View.GONE) {
            menuLeftGroup.clearFocus()
            menuLeftGroup.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        } else {
            menuLeftGroup.requestFocus()
            menuLeftGroup.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    private fun focusFirstMenuItem() {
        val gridMenu = menuLeftGroup.findViewById<CustomVerticalGridView>(R.id.recycler_menu_left)!!
        gridMenu.setSelectedPosition(0)
        gridMenu.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
    }

    // ===================================
    // NAVIGATION
    // ===================================

    fun onMenuLeftNormalClick(item: MenuSupportModel) {
        // Each branch hides the menu first and acts 100 ms later; a menuType outside 0 to 3 does
        // nothing and leaves the menu open.
        when (item.menuType) {
            "0" -> {
                hideMenuLeft()
                // A type-0 item with no action string still closes the menu.
                val action = item.menuAndroid ?: return
                mHandler.postDelayed({ handleMenuAction(action) }, 100)
            }
            "1" -> {
                hideMenuLeft()
                mHandler.postDelayed({ startServiceFromItem(item) }, 100)
            }
            "2", "3" -> {
                hideMenuLeft()
                mHandler.postDelayed({ commitCateFragment(item) }, 100)
            }
        }
    }

    fun handleMenuAction(action: String) {
        when (action) {
            "search" -> {
                activity!!.startSearch()
            }
            "homepage" -> {
                ServiceNavigator.gotoHome(activity!!)
            }
            "support" -> {
                ServiceNavigator.startService(
                    activity!!,
                    HomepageServiceModel.createSimple(MenuType.Support.value),
                    ScreenReferModel("menu_left")
                )
            }
            "galaxy-support" -> {
                ServiceNavigator.startGalaxySupport(activity!!)
            }
            "vnptPayQR" -> {
                activity!!.presenter.getVNPTPayQrCode()
            }
            "hnth-web" -> {
                // Waits 400 ms, longer than the other actions, before the new activity starts.
                mHandler.postDelayed({ openMeetingActivity() }, 400)
            }
            else -> {
                // For an action such as "support/12" the split gives ["support", "12"] and
                // gotoSupport(12) runs; a bare prefix with no slash gives no id and does nothing.
                if (action.startsWith("support")) {
                    val cateTmp = action.split("/")
                    val cateId = if (cateTmp.size > 1) cateTmp[1] else ""
                    if (cateId.isNotEmpty()) {
                        activity!!.gotoSupport(if (cateId.isEmpty()) 0 else cateId.toInt())
                    }
                }
            }
        }
    }

    private fun startServiceFromItem(item: MenuSupportModel) {
        // Items whose module id matches no known service are ignored after the menu has closed.
        val service = ServiceNavigator.checkServiceExistWithModuleId(item.moduleServiceId ?: "") ?: return
        ServiceNavigator.startService(activity!!, service, ScreenReferModel("menu_left"))
    }

    private fun commitCateFragment(item: MenuSupportModel) {
        val service = ServiceNavigator.checkServiceExistWithModuleId(item.moduleServiceId ?: "") ?: return

        val poster = item.cateLogo ?: ""
        // Layout priority: the item's own posterLayout is parsed to an int and mapped through
        // ItemType, then the service's layout, then horizontal.
        val layout = when {
            !item.posterLayout.isNullOrEmpty() -> ItemType.find(item.posterLayout!!.toInt()).value
            service.posterLayout != null -> service.posterLayout!!
            else -> ItemType.HORIZONTAL.value
        }

        var parentCateId = item.parentCateId ?: ""
        // Top-level items have no parent id, so their own cateId stands in as the parent.
        if (parentCateId.isEmpty()) parentCateId = item.cateId ?: ""

        val cateModel = CateModel.Data(
            parentCateId,
            item.cateCode ?: "",
            item.menuTitle,
            item.typeId ?: "",
            item.cateNodeType ?: "2",
            null,
            null,
            poster,
            layout,
            null,
            item.apiCateUrl ?: "",
            item.paramsCate ?: "",
            item.apiListUrl ?: "",
            item.paramsList ?: "",
            null
        )

        activity!!.commitFragment(
            VodListFragment.newInstance(
                cateModel, poster, service.id ?: "", item.moduleServiceId ?: "",
                service.serviceIdNew == 1, defaultPosterLayout = layout, cateIdActive = item.cateId
            )
        )
    }

    /**
     * Like focusFirstMenuItem but runs at once and also focuses the group; it does not change
     * `menuShowing`.
     */
    fun requestFocusMenu() {
        menuLeftGroup.requestFocus()
        val gridMenu = menuLeftGroup.findViewById<CustomVerticalGridView>(R.id.recycler_menu_left)!!
        gridMenu.setSelectedPosition(0)
        gridMenu.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
    }

    private fun restoreFocus() {
        lastFocusedView?.requestFocus()
        lastFocusedView = null
    }

    private fun openMeetingActivity() {
        activity!!.startActivity(Intent(activity!!, VNPTMeetingActivity::class.java))
    }

    fun setMenuKidData(data: List<MenuLeftKidModel>) {
        // An empty list leaves the current kids' items in place.
        if (data.isEmpty()) return
        val gridMenu = menuLeftGroup.findViewById<CustomVerticalGridView>(R.id.recycler_menu_left)!!
        // Does nothing if the grid holds the normal adapter.
        val adapter = gridMenu.adapter as? KidMenuAdapter ?: return
        adapter.submitList(data)
    }

    // ===================================
    // HANDLERS
    // ===================================

    private object MenuItemHandler : (MenuSupportModel) -> Unit {
        /**
         * Forwards adapter clicks to onMenuLeftNormalClick.
         */
        override fun invoke(item: MenuSupportModel) {
            onMenuLeftNormalClick(item)
        }
    }

    private object KidMenuItemHandler : (MenuLeftKidModel) -> Unit {
        override fun invoke(item: MenuLeftKidModel) {
            // The kids' category model carries only the fields listed here.
            val cateModel = CateModel.Data(
                item.cateId, item.title, item.typeId,
                item.apiListUrl, item.paramsList, item.posterLayout
            )

            // Without a serviceId only a toast is shown. The menu is hidden in both cases. The
            // playlist category is the kids' home's own (HomeKidFragment.onCateClicked).
            val kidHome = activity!!.currentFragment as? HomeKidFragment
            if (kidHome != null && item.cateId == ContentType.PLAYLIST.value.toString()) {
                kidHome.onCateClicked("", cateModel)
            } else if (item.serviceId != null) {
                activity!!.commitFragment(
                    ContentGridFragment.newInstance(
                        cateModel, "", item.serviceId, layout = ItemType.HORIZONTAL.value
                    )
                )
            } else {
                Toast.makeText(activity!!, R.string.message_service_is_not_available_on_mytv, Toast.LENGTH_LONG).show()
            }
            // The kids' menu closes after the item is handled, which is the reverse of the normal
            // menu's order.
            hideMenuLeft()
        }
    }

    /**
     * Returning true consumes the D-pad key; false lets the grid move focus itself.
     */
    private class FocusDirectionListener : CustomVerticalGridView.OnFocusDirectionListener {
        override fun onDirection(gridView: CustomVerticalGridView, direction: Int): Boolean {
            // Left is always consumed, so focus can't leave the menu on that side.
            if (direction == View.FOCUS_LEFT) return true
            // Right closes the menu and restores the earlier focus instead of moving focus
            // sideways.
            if (direction == View.FOCUS_RIGHT) { hideMenuLeft(); return true }
            if (direction == View.FOCUS_DOWN) {
                val focused = gridView.findFocus()
                if (focused != null) {
                    val holder = gridView.findContainingViewHolder(focused) ?: return false
                    // With 5 items, Down on position 4 is consumed, so focus stays on the last
                    // row.
                    if (holder.absoluteAdapterPosition == gridView.adapter!!.itemCount - 1) return true
                }
            }
            if (direction == View.FOCUS_UP) {
                val focused = gridView.findFocus()
                if (focused != null) {
                    val holder = gridView.findContainingViewHolder(focused) ?: return false
                    // Up on row 0 is consumed, so focus can't climb out of the menu's top.
                    if (holder.absoluteAdapterPosition == 0) return true
                }
            }
            return false
        }
    }
}
