/*
 * Shows one notification's full description in a WebView and logs how the user dealt with it. The
 * notification arrives as a JSON string in the fragment arguments and is parsed in onCreate.
 * onCreateView renders it once, and an action button appears only for category "2" notifications
 * that carry a content id. The logAction field is shared state: onViewCreated sets it to
 * "impressed" and logs at once, the close and action handlers overwrite it, and onDestroyView logs
 * again with whatever value it then holds.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.NotificationModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NotificationDetailFragment : BaseFragment() {

    /**
     * Kept across view recreation, so onCreateView inflates and wires the layout only once and
     * later calls return the same root.
     */
    private var binding: FragmentNotificationDetailBinding? = null

    private var notificationModel: NotificationModel? = null

    /**
     * Action sent by pushLogBehaviour; it stays "impressed" when the user leaves through the
     * linkable branch of openNotification, since only the close and playback paths change it.
     */
    private var logAction = ""

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    /**
     * If the "data" argument is missing or empty, notificationModel stays null and onCreateView
     * skips the content and action-button setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = getStringInArguments("data", "")
        if (!TextUtils.isEmpty(data)) {
            notificationModel = Gson().fromJson(data, NotificationModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, container, false)
            notificationModel?.let {
                binding!!.webContent.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    // The description is wrapped in a div that forces white, justified text with
                    // 1.5 line height; null is passed for both the base URL and the history URL.
                    loadDataWithBaseURL(
                        null, "<div style='color:white; line-height:1.5; text-align: justify;'>${it.notificationFullDesc}</div>"
                        , "text/html", "UTF-8", null
                    )
                }
                // Both conditions must hold: categoryId equals the string "2" and contentId is
                // non-null; otherwise the button is hidden.
                if (it.categoryId == "2" && it.contentId != null) {
                    binding!!.buttonAction.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { view ->
                            openNotification(it, this@NotificationDetailFragment, view)
                        }
                    }
                } else {
                    binding!!.buttonAction.visibility = View.GONE
                }
            }
            binding!!.buttonCloseDetail.setOnClickListener { view ->
                onCloseClicked(this, view)
            }
            // Focus goes to the WebView, then the parent's title is set from the "cate_name"
            // argument with an empty second value.
            binding!!.webContent.requestFocus()
            (parentFragment as? NotificationFragment)?.updateTitleAndIcon(getStringInArguments("cate_name", ""), "")
        }
        return binding!!.root
    }

    /**
     * Sends one behaviour record built from current state: logAction, the notification id (0 when
     * there is no model or id), and timeViewCreated formatted as yyyyMMdd HH:mm:ss.
     */
    fun pushLogBehaviour() {
        LogBehaviourHelper.checkAndSend(
            LogBehaviourHelper.BehaviourData(
                "NotifyInApp",
                "NotificationHomeFragment",
                0L,
                screenTitle = "log_notification",
                action = logAction,
                notificationId = notificationModel?.notificationId ?: 0,
                notificationStyle = 6,
                typeId = screenTypeId,
                cateId = screenCateId,
                refer = screenRefer,
                timeViewCreated = SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(timeViewCreated))
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // turns the start time stored in onViewCreated into the time spent on screen
        totalTimeOnScreen = Calendar.getInstance().time.time - totalTimeOnScreen
        // Logs the final action; the earlier log from onViewCreated carried "impressed".
        pushLogBehaviour()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAction = "impressed"
        pushLogBehaviour()
        // Stores a raw start timestamp in milliseconds, which onDestroyView turns into a duration
        // by subtraction.
        totalTimeOnScreen = Calendar.getInstance().time.time
    }

    companion object Factory {
        /**
         * Serialized notification JSON goes under "data" and the category title under "cate_name",
         * the keys read back in onCreate and onCreateView.
         */
        fun newInstance(data: String, cateName: String): NotificationDetailFragment {
            val fm = NotificationDetailFragment()
            val b = Bundle()
            b.putString("data", data)
            b.putString("cate_name", cateName)
            fm.arguments = b
            return fm
        }

        private fun onCloseClicked(fragment: NotificationDetailFragment, view: View) {
            // The action is set before asking the parent to go back, so the log sent when the view
            // is destroyed reports "close".
            fragment.logAction = "close"
            (fragment.parentFragment as? NotificationFragment)?.back()
        }

        private fun openNotification(notificationModel: NotificationModel, fragment: NotificationDetailFragment, view: View) {
            // Linkable notifications (isLinkable 1) and type "6" go to LinkHandler without
            // changing logAction; all others start playback with a log model (id defaulting to 0)
            // and set logAction to "view".
            if (notificationModel.isLinkable == 1 || notificationModel.notificationType == "6") {
                LinkHandler.onLinkable(fragment.activity(), notificationModel)
            } else {
                fragment.logAction = "view"
                val logNotification = LogNotificationModel(
                    notificationId = notificationModel.notificationId ?: 0,
                    notificationStyle = 6
                )
                ContentPlaybackRouter.goNext(fragment.activity(), notificationModel, logNotification)
            }
        }
    }
}
