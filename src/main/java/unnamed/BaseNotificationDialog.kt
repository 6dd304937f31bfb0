/*
 * Shows a notification as a data-bound dialog fragment that can close itself after a number of
 * seconds read from its arguments. onCreate loads the settings, onCreateView inflates the layout
 * chosen by getLayoutView, and onViewCreated schedules runnableDismiss on the main-thread
 * mHandler. Each key press restarts that countdown while resetAutoHide() returns true, and digit
 * and channel keys are consumed. logAction records how the dialog ended, "timeout" from the
 * runnable or otherwise "close" at view teardown, and is exposed with the other fields through the
 * BaseFragment4 overrides.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import pio.enf.navigatiON.R

open class BaseNotificationDialog<V : ViewDataBinding> : BaseFragment4() {

    /**
     * Replaced in onCreate by the "timeout" argument, with 0 passed as the default; any value of 0
     * or less turns auto-dismiss off.
     */
    private var timeout = 15

    private var cateId: String? = null

    private var notificationId: Int = 0

    private var linkable: Boolean = false

    private var playContent: Boolean = false

    private var bill: String? = null

    private var callback: NotificationCallback? = null

    var _binding: V? = null
        private set

    /**
     * Non-null view of _binding that throws if read before onCreateView has assigned it.
     */
    val binding: V
        get() = _binding!!

    private var logAction = ""

    fun setLogBehaviourAction(act: String) {
        logAction = act
    }

    private var oldScreen = ""

    val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeout = getIntInArguments("timeout", 0)
        cateId = getStringInArguments("cate_id", "")
        notificationId = getIntInArguments("notification_id")
        linkable = getBooleanInArguments("is_linkable")
        playContent = getBooleanInArguments("show_button_view")
        oldScreen = getStringInArguments("old_screen", "")
    }

    open fun getLayoutView(): Int {
        return R.layout.notification_detail_v2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, because the fragment hands the root back
        // itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutView(), null, false)
        return binding.root
    }

    override fun isNotification(): Boolean {
        return true
    }

    open fun resetAutoHide(): Boolean {
        return true
    }

    interface NotificationCallback {
        fun onView(value: String)
    }

    /**
     * Records "timeout" before dismissing so onDestroyView keeps that action instead of writing
     * "close". Allowing state loss lets the dismiss go through even after the state has been
     * saved.
     */
    val runnableDismiss = Runnable {
        setLogBehaviourAction("timeout")
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (timeout > 0) {
            mHandler.removeCallbacks(runnableDismiss)
            // Converts seconds to milliseconds, so a timeout of 15 posts the dismiss 15000 ms
            // later. Removing first leaves a single pending dismiss.
            mHandler.postDelayed(runnableDismiss, 1000 * timeout.toLong())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnKeyListener { _, keyCode, event ->
            var isHandle = false
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Any key-down restarts the countdown unless a subclass returns false from
                // resetAutoHide.
                if (timeout > 0 && resetAutoHide()) {
                    mHandler.removeCallbacks(runnableDismiss)
                    mHandler.postDelayed(runnableDismiss, 1000 * timeout.toLong())
                }
                isHandle = when (keyCode) {
                    in 7..16, in 144..153 -> true
                    KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> true
                    else -> false
                }
            }

            isHandle
        }
    }

    override fun enableLogBehaviour(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Fills in "close" only when no action, such as "timeout", was recorded, and does so
        // before super.onDestroyView() runs.
        if (logAction.isEmpty()) {
            logAction = "close"
        }
        super.onDestroyView()
        // Cancels a pending auto-dismiss so it cannot fire after the view is gone.
        mHandler.removeCallbacks(runnableDismiss)
    }

    override fun getScreenTitle(): String {
        return "log_notification"
    }

    override fun getScreenName(): String {
        return ScreenName.NotifyOnApp.value
    }

    override fun getScreenCateId(): String {
        return cateId ?: ""
    }

    override fun getNotificationId(): Int {
        return notificationId
    }

    fun isLinkable(): Boolean {
        return linkable
    }

    fun isPlayContent(): Boolean {
        return playContent
    }

    fun getBill(): String? {
        return bill
    }

    fun setBill(bill: String?) {
        this.bill = bill
    }

    override fun getBillNumber(): String {
        return bill ?: ""
    }

    override fun getLogAction(): String {
        return logAction
    }

    override fun getOldScreen(): String {
        return oldScreen
    }

    fun getTimeout() = timeout

    fun getCallback() = callback

    fun setTimeout(timeout: Int) {
        this.timeout = timeout
    }

    fun setCallback(callback: NotificationCallback?) {
        this.callback = callback
    }
}
