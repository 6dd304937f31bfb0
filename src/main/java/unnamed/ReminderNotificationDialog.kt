/*
 * Shows a small dialog near the top of the screen that lets the user skip or pay a postage
 * reminder. A checkbox toggles "do not show again", and each toggle is saved to AppStorage. The
 * host sets dismissFunc and gotoPaymentFunc: dismissFunc gets 1 for pay and 0 for any other close.
 * onViewCreated records the start time. onDestroyView turns it into an elapsed duration and logs
 * two behaviour entries.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import pio.enf.navigatiON.R

class ReminderNotificationDialog : BaseNotificationDialog<ReminderNotificationBinding>() {

    override fun getLayoutView() = R.layout.reminder_notification

    /**
     * These values fill the screen fields of each BehaviourData built in logBehaviour.
     */
    override fun getScreenName() = "AlertPostage"
    override fun getScreenTypeId() = "1"
    override fun getNotificationStyle() = 1

    /**
     * Skip and pay set this flag before dismissing, so onDismiss does not call dismissFunc(0) a
     * second time. A timeout or back press leaves it false.
     */
    private var actionTaken = false
    private var doNotShowAgain = false

    /**
     * timeViewCreated is epoch milliseconds. viewDuration holds the start stamp until
     * onDestroyView replaces it with the elapsed time.
     */
    private var timeViewCreated = 0L
    private var viewDuration = 0L

    /**
     * For example, one click from the unchecked state sets the flag to true, shows the check icon
     * and saves true.
     */
    private fun onCheckboxClick(dataBinding: ReminderNotificationBinding, view: View) {
        doNotShowAgain = doNotShowAgain.not()
        val drawable = if (doNotShowAgain) {
            R.drawable.ic_check_reminder
        } else {
            R.drawable.ic_uncheck_reminder
        }
        dataBinding.imageCheckbox.setImageResource(drawable)

        // Save the setting not to show reminder notification again
        AppStorage.saveStatusDoNotShowReminderNotification(doNotShowAgain)
    }

    /**
     * Reports 0 to the host and marks the close as "skip" before dismissing, so the log in
     * onDestroyView records it.
     */
    private fun onSkipClick(view: View) {
        setLogBehaviourAction("close")

        actionTaken = true

        // Skip the reminder postage payment
        dismissFunc?.invoke(0)

        closeAction = "skip"

        dismiss()
    }

    /**
     * Reports 1 and records the pay click before dismissing.
     */
    private fun onPayClick(view: View) {
        setLogBehaviourAction("view")

        actionTaken = true

        // Postage payment
        dismissFunc?.invoke(1)

        closeAction = "pay"

        // Update pay click status
        AppStorage.updateStatusClickPayReminderNotification()

        dismiss()

        // Runs after dismiss, so the payment screen opens once the dialog is already closing.
        gotoPaymentFunc?.invoke()
    }

    // ==============================================================================================
    // USER BEHAVIOUR - LOG BEHAVIOUR DATA
    // ==============================================================================================

    private var closeAction = "timeout"

    /**
     * closeAction stays "timeout" unless skip or pay changed it. For example, a start stamp of
     * 1,000,000 ms and a destroy at 1,004,500 ms give 4,500 ms.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Get view duration
        viewDuration = Calendar.getInstance().time.time - viewDuration

        // Log behaviour
        val action = if (doNotShowAgain) {
            "on_checkbox"
        } else {
            "off_checkbox"
        }
        // The checkbox state is logged first, then how the dialog was closed.
        logBehaviour(action)
        logBehaviour(closeAction)
    }

    /**
     * The time field is 0 when isNotification() is true; otherwise it is the elapsed view
     * duration.
     */
    private fun logBehaviour(action: String) {
        // Formats the creation time with the default locale and time zone.
        val simpleFormat = SimpleDateFormat("yyyyMMdd HH:mm:ss")
        val formattedTime = simpleFormat.format(Date(timeViewCreated))

        // Collect the behaviour data of this screen
        val newData = LogBehaviourHelper.BehaviourData(
            screen = getScreenName(),
            oldScreen = getOldScreen(),
            time = if (isNotification()) 0L else viewDuration,
            timeViewCreated = formattedTime,
            typeId = getScreenTypeId(),
            cateId = getScreenCateId(),
            screenTitle = getScreenTitle(),
            action = action,
            notificationId = getNotificationId(),
            notificationStyle = getNotificationStyle(),
            billNumber = getBillNumber(),
            advertiseId = getAdvertiseId()
        )

        // Check and send data if it's required
        LogBehaviourHelper.checkAndSend(newData)
    }

    /**
     * The default tag is the class's simple name.
     */
    fun display(activity: FragmentActivity, tag: String = this::class.java.simpleName) {
        show(activity.supportFragmentManager, tag)
    }

    // ==============================================================================================
    // OVERRIDE FUNCTIONS
    // ==============================================================================================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super creates the dialog, or it would not apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmallNotificationDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Returns false; this dialog writes its own entries through logBehaviour in onDestroyView.
     */
    override fun enableLogBehaviour() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before the content is attached, so it comes first.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflates and binds only on the first call; later calls reuse the existing binding and
        // its root.
        if (_binding == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            bindViews(binding)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!actionTaken) {
            dismissFunc?.invoke(0)
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog!!
        // With top gravity, the y offset set below moves the dialog down from the top edge.
        dialog.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        val displayMetrics = requireActivity().resources.displayMetrics

        // Set alert dialog position (appear on the top of screen)
        dialog.window!!.attributes.y = resources.getDimension(R.dimen._12sdp).toInt()

        // 70% of the screen width in integer math, e.g. 1920 px gives 1344 px.
        val width = displayMetrics.widthPixels * 7 / 10
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assign 15 as default timeout
        if (getTimeout() == 0) setTimeout(15)

        // Runs after the 15-second default is applied, so the base already sees a non-zero
        // timeout.
        super.onViewCreated(view, savedInstanceState)

        // Get server time
        timeViewCreated = if (ServerConfigStore.mServerTime.isEmpty()) {
            // Falls back to the device clock when no server time string is stored.
            Calendar.getInstance().time.time
        } else {
            ServerConfigStore.currentTime
        }

        // Start counting duration of view
        viewDuration = Calendar.getInstance().time.time
    }

    private fun bindViews(binding: ReminderNotificationBinding) {
        binding.buttonSkip.setOnClickListener { onSkipClick(it) }
        binding.buttonPay.setOnClickListener { onPayClick(it) }
        binding.layoutCheckbox.setOnClickListener { onCheckboxClick(binding, it) }

        // A missing title becomes an empty string before HTML rendering.
        binding.textTitle.text = getStringInArguments("title", "").toHtml()

        // Set default focus
        binding.buttonSkip.requestFocus()
    }

    companion object {
        /**
         * Puts every value into the arguments bundle; bindViews reads "title" back from it.
         */
        fun newInstance(
            title: String, desc: String, timeout: Int, cateId: String?, notificationId: Int, oldScreen: String
        ) = ReminderNotificationDialog().apply {
            arguments = bundleOf(
                "title" to title,
                "desc" to desc,
                "timeout" to timeout,
                "cate_id" to cateId,
                "notification_id" to notificationId,
                "old_screen" to oldScreen,
            )
        }
    }

    /**
     * Both start as null and are called with ?., so the dialog works when the host sets neither.
     */
    private var gotoPaymentFunc: (() -> Unit)? = null
    private var dismissFunc: ((Int) -> Unit)? = null

    fun setGotoPaymentFunc(func: () -> Unit) {
        gotoPaymentFunc = func
    }

    fun setDismissFunc(func: (Int) -> Unit) {
        dismissFunc = func
    }
}
