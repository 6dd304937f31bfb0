/*
 * Drives a TV notification screen with a category row above a paged, focusable list of
 * notifications, fed through NotificationView callbacks from a NotificationPresenter. setupView
 * requests categories. onCateList selects the first category and requests page 0. onList appends
 * each page and applies read state stored in AppStorage. Selecting a row near the end requests the
 * next page. Read state is stored per category, either as a "read all" time mark or as a list of
 * read ids. Clicking an item marks it read, logs the action, then starts playback, requests a
 * payment QR code or opens a detail fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.NotificationCateModel
import vn.brivinia.mytvb2c.model.NotificationInApp
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import com.google.gson.JsonObject

class NotificationFragment2 : PresenterFragment<CategoryNotificationView>(), NotificationView {

    /**
     * Inflated only once and kept for the fragment's life, so setupView and its listeners run on
     * the first onCreateView only.
     */
    private var binding: FragmentNotificationHomeBinding? = null
    private var notificationAdapter: NotificationAdapter? = null

    /**
     * Zero-based page index, sent to the presenter as a string. It is reset to 0 whenever a
     * category is picked.
     */
    private var page = 0

    /**
     * Set by onList when the server total exceeds the items already shown. onListItemSelected
     * clears it before requesting a page, so each response allows at most one further request.
     */
    private var loadingMore: Boolean = false
    private val cateList: MutableList<NotificationCateModel> = ArrayList()
    /**
     * Taken from the first item of page 0, together with firstNotificationId. Both are handed to
     * AppStorage as the reference point for read marks.
     */
    private var firstStartDate = 0L

    private var cateId: String = ""
    private var cateName: String = ""
    private var firstNotificationId = ""
    /**
     * Snapshot of stored read state keyed by category id. It is reloaded only when a category is
     * clicked, so marks saved later are not reflected until then.
     */
    private var readStatus: JsonObject = AppStorage.getNotificationRead()
    private var savedFocus: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NotificationPresenter(this, NotificationRepositoryImpl(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, for example after returning from a child screen, the
        // existing binding is reused and no reload happens.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_notification_home, container, false
            )
            setupView()
        }

        return getBinding().root
    }

    companion object {

        /**
         * Example: 20 rows loaded and row i=17 selected gives index 18; 20 - 18 = 2, so page goes
         * up by one and the next page is requested. Any other remaining count does nothing.
         */
        fun onListItemSelected(
            fragment: NotificationFragment2,
            group: ViewGroup?,
            view: View?,
            i: Int,
            l: Long
        ) {
            if (fragment.loadingMore) {
                val total = fragment.getNotificationCount()
                val index = i + 1
                // start load more when there's 2 items left.
                if (total > 0 && index > 0 && total - index == 2) {
                    AppLog.d(fragment.debugTag, "total row $total \t index row $index")
                    AppLog.d(fragment.debugTag, "begin load more with page ${fragment.page} ----------------")
                    fragment.page += 1
                    fragment.loadingMore = false
                    fragment.getPresenter().getNotificationList(fragment.cateId, fragment.page.toString())
                }

            }
        }

        /**
         * Stores a read-all mark for the current category, then submits copies flagged as read
         * rather than mutating the shown items, so the adapter receives new objects to compare.
         */
        fun onMarkAllReadClick(fragment: NotificationFragment2, view: View?) {
            AppStorage.saveNotificationRead(fragment.firstNotificationId, fragment.cateId, true, fragment.firstStartDate)
            val newList = fragment.notificationAdapter?.currentList?.map { item ->
                item.copy().apply { isRead = true }
            }
            fragment.notificationAdapter?.submitList(newList)
        }

    }

    override fun onPause() {
        super.onPause()
        // Remembers the focused view so that focus lands back on the same row after returning from
        // a detail or playback screen.
        savedFocus = activity().currentFocus
    }

    override fun onResume() {
        super.onResume()
        savedFocus?.run {
            requestFocus()
            savedFocus = null
        }
        (parentFragment as? NotificationFragment)?.run {
            updateTitleAndIcon(getString(R.string.notify_title), "")
        }
    }

    private fun getNotificationCount(): Int {
        return notificationAdapter?.itemCount ?: 0
    }

    override fun onList(code: Int, message: String, data: NotificationInApp?) {
        // A failed code or null data shows the error text and hides the list.
        if (isResponseCodeSuccess(code) && data != null) {

            // Only when nothing is shown yet and the page is empty; an empty later page keeps the
            // existing rows.
            if (notificationAdapter?.currentList.isNullOrEmpty() && data.notifications.isNullOrEmpty()) {
                getBinding().notificationList.visibility = View.GONE
                getBinding().tvNoticeError.visibility = View.VISIBLE
                return
            }


            // Compared with the count before this page is appended. Example: on the first page
            // nothing is shown yet, so a total of 25 sets loadingMore to true.
            loadingMore = data.total > (notificationAdapter?.currentList?.size ?: 0)

            getBinding().notificationList.visibility = View.VISIBLE
            getBinding().tvNoticeError.visibility = View.GONE

            data.notifications?.run {
                if (isNotEmpty()) {
                    // The first item of page 0 is taken as the newest entry, used later by
                    // mark-all-read.
                    if (page == 0) {
                        firstNotificationId = get(0).notificationId.toString()
                        firstStartDate = get(0).startDateNumber
                    }
                    applyReadStatus(this)
                    // A fresh list of old rows followed by new rows is submitted, so the adapter
                    // gets a new list instance each time.
                    notificationAdapter?.submitList(
                        (ArrayList<NotificationModel>().apply {
                            addAll(notificationAdapter?.currentList ?: ArrayList())
                            addAll(this@run)
                        })
                    )
                }
            }
        } else {
            getBinding().notificationList.visibility = View.GONE
            getBinding().tvNoticeError.visibility = View.VISIBLE
        }
    }

    /**
     * Overwrites isRead on each item. With "is_read_all", items whose startDateNumber is at or
     * before "time_read_all" are read; for example, a mark of 1000 makes 900 read and 1100 unread.
     * Otherwise only ids in the comma-separated "list_id" are read: "12,15" marks ids 12 and 15.
     * With no entry for the category, items keep their own flags.
     */
    private fun applyReadStatus(list: List<NotificationModel>) {
        if (list.isEmpty()) return
        val cateReadStatus = readStatus.getJsonObj(cateId) ?: return
        val isReadAll = cateReadStatus.getBoolean("is_read_all")
        AppLog.d("notification", firstNotificationId, cateReadStatus.toString())
        if (isReadAll) {
            val markAllReadTime = cateReadStatus.getString("time_read_all").toLong()
            list.forEach { item ->
                item.isRead = item.startDateNumber <= markAllReadTime
            }
        } else {
            val listIds = cateReadStatus.getString("list_id")
            val splitArr = listIds.split(",")
            list.forEach { item ->
                item.isRead = splitArr.any { id -> id == item.notificationId.toString() }
            }
        }
    }

    override fun onCateList(code: Int, message: String, list: List<NotificationCateModel>?) {
        if (isResponseCodeSuccess(code) && list != null) {
            cateList.addAll(list)
            getBinding().categoryList.run {
                setHasFixedSize(true)
                // Picking a category resets paging, clears the list, reloads stored read state,
                // and requests page 0 of that category.
                adapter = GenericRecyclerAdapter(activity(), cateList) { item, _ ->
                    page = 0
                    loadingMore = false
                    notificationAdapter?.submitList(ArrayList())
                    readStatus = AppStorage.getNotificationRead()
                    getPresenter().getNotificationList(item.cateId, page.toString())
                    cateId = item.cateId
                    cateName = item.cateName
                    getBinding().tvNoticeError.visibility = View.GONE
                }
            }

            // Loads the first category by default. cateId must be set here before onList runs
            // applyReadStatus.
            if (cateList.isNotEmpty()) {
                cateName = cateList[0].cateName
                cateId = cateList[0].cateId
                getPresenter().getNotificationList(cateList[0].cateId, page.toString())
            }
            getBinding().categoryList.requestFocus()
        } else {
            // On failure, a dialog offers retry, which requests categories again; cancel only
            // closes the dialog.
            val rs = SettingsDialogFragment.newInstance(
                message,
                getString(R.string.action_cancel),
                getString(R.string.action_retry)
            )
            rs.callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                }

                override fun onRightButton() {
                    getPresenter().getCateList()
                }
            }
            rs.show(activity())
        }
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    override fun onErrorGetList() {
        getBinding().notificationList.visibility = View.GONE
        getBinding().tvNoticeError.visibility = View.VISIBLE
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * Opts this screen out of the base fragment's behaviour logging.
     */
    override fun enableLogBehaviour() = false

    private fun setupView() {
        setupNotificationList()

        // Pressing down from the category row focuses the first notification. The key is consumed
        // even when the list is empty.
        getBinding().categoryList.setOnFocusDirectionListener(object : CustomRecyclerView.OnFocusDirectionListener {
            override fun onDirection(parent: RecyclerView, direction: Int): Boolean {
                if (direction == View.FOCUS_DOWN) {
                    getBinding().run {
                        notificationList.adapter?.run {
                            if (itemCount > 0) {
                                notificationList.requestFocus()
                                notificationList.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
                            }
                        }
                    }
                    return true
                }
                return false
            }
        })
        getBinding().run {
            btnCheckedAll.setOnClickListener { v -> onMarkAllReadClick(this@NotificationFragment2, v) }
        }
        // Starts the load chain: categories first, then notifications.
        getPresenter().getCateList()
    }

    private fun setupNotificationList() {
        // The first callback handles clicks and the second logs an "impressed" view. A click saves
        // this single id as read, without read-all, and redraws the row.
        notificationAdapter = NotificationAdapter(activity(), { position, item ->
            AppStorage.saveNotificationRead(item.notificationId.toString(), cateId, false, firstStartDate)
            item.isRead = true
            notificationAdapter?.notifyItemChanged(position)

            // Playable items log a view and go to playback. linkableType 5 asks MainActivity for a
            // payment QR code. Anything else opens a detail fragment inside the parent
            // NotificationFragment.
            if (item.isPlayContent == 1) {
                totalTimeOnScreen = Calendar.getInstance().time.time - totalTimeOnScreen
                logNotificationView(item.notificationId ?: 0, "view")
                val logNotificationModel = LogNotificationModel(item.notificationId ?: 0, 6)
                ContentPlaybackRouter.goNext(activity(), item, logNotificationModel, ScreenReferModel("notification_support"))
            } else if (item.linkableType == 5) {
                (requireActivity() as? MainActivity)?.presenter?.getVNPTPayQrCode()
            } else {
                (parentFragment as? NotificationFragment)?.run {
                    // The item travels to the detail screen as a Gson JSON string, along with the
                    // current category name.
                    val json = Gson().toJson(item)
                    val rs = NotificationDetailFragment.newInstance(json, cateName)
                    commitChildFragment(rs)
                }
            }

            // Reminders are logged again with an "in_read_more" action, after the navigation step.
            if (item.isReminder == 1) {
                logReadMore(item.notificationId ?: 0)
            }
        }, { _, item ->
            logNotificationView(item.notificationId ?: 0, "impressed")
        })

        getBinding().notificationList.setHasFixedSize(true)
        getBinding().notificationList.adapter = notificationAdapter
        getBinding().notificationList.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(parent: CustomVerticalGridView, direction: Int): Boolean {
                // Pressing up on the first row returns focus to the category row. Returning false
                // lets the grid continue its default handling.
                if (direction == View.FOCUS_UP && parent.selectedPosition == 0) {
                    getBinding().categoryList.requestFocus()
                }
                return false
            }
        })
        // Every row selection goes through onListItemSelected, which decides whether to fetch the
        // next page.
        getBinding().notificationList.setOnChildSelectedListener { group, view, i, l ->
            onListItemSelected(this@NotificationFragment2, group, view, i, l)
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView has inflated the binding.
     */
    fun getBinding(): FragmentNotificationHomeBinding {
        return binding!!
    }

    /**
     * Sends an "AlertPostage" behaviour record with action "in_read_more". The screen entry time
     * is formatted as an eight-digit date followed by 24-hour time.
     */
    private fun logReadMore(notificationId: Int) {
        val dateTimeFormatter = SimpleDateFormat("yyyyMMdd HH:mm:ss")
        val timeLong = getTimeViewCreated()
        val enterTimeScreenStr = dateTimeFormatter.format(Date(timeLong))
        val screen_type_id = getScreenTypeId()
        val screen_cate_id: String = getScreenCateId()
        val screen_refer = getScreenRefer()
        val behaviourData = LogBehaviourHelper.BehaviourData(
            "AlertPostage", "SUPPORT_NOTIFICATION", 0L, enterTimeScreenStr, screen_type_id, screen_cate_id, screen_refer,
            "log_notification", "in_read_more", notificationId, 6
        )
        LogBehaviourHelper.checkAndSend(behaviourData)
    }

    /**
     * Same record layout as logReadMore but tagged "NotifyInApp", with the caller's action such as
     * "view" or "impressed".
     */
    private fun logNotificationView(notificationId: Int, action: String) {
        val dateTimeFormatter = SimpleDateFormat("yyyyMMdd HH:mm:ss")
        val timeLong = getTimeViewCreated()
        val enterTimeScreenStr = dateTimeFormatter.format(Date(timeLong))
        val screen_type_id = getScreenTypeId()
        val screen_cate_id: String = getScreenCateId()
        val screen_refer = getScreenRefer()
        val behaviourData = LogBehaviourHelper.BehaviourData(
            "NotifyInApp", "SUPPORT_NOTIFICATION", 0L, enterTimeScreenStr,
            screen_type_id, screen_cate_id, screen_refer, "log_notification",
            action, notificationId, 6
        )
        LogBehaviourHelper.checkAndSend(behaviourData)
    }
}
