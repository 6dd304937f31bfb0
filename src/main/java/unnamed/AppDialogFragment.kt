package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Base of the app's dialogs (BaseDialogFragment, ActionDialogFragment and BaseFragment2 are the same
 * class): a DialogFragment shown over a BaseActivity. A dialog that enables the behaviour log has
 * the time it was shown logged through LogBehaviourHelper when its view goes, with the screen,
 * title, action and advert it names; sendLogBehaviourNow() sends that entry at once instead of
 * queueing it.
 */
abstract class AppDialogFragment : DialogFragment() {
    private var timeViewCreated = 0L

    /**
     * The host activity; throws when the dialog is not attached to a BaseActivity.
     */
    fun activity(): BaseActivity = requireActivity() as BaseActivity

    fun showLoadingView() = activity().showLoadingView()

    fun dismissLoadingView() = activity().dismissLoadingView()

    open fun getScreenInsideActionData(): String = ""

    open fun getActionInsideActionData(): String = ""

    open fun getScreenName(): String = ""

    open fun getScreenTitle(): String = ""

    open fun getLogAction(): String = ""

    open fun getAdvertiseId(): Int = 0

    open fun getTypeLogBehaviour(): String = ""

    open fun getActionDataLogBehaviour(): JsonObject? = null

    open fun sendLogBehaviourNow(): Boolean = false

    open fun enableLogBehaviour(): Boolean = false

    /**
     * What a notification dialog tells the behaviour log: that it is one, its style and type, its
     * category, id and bill number, and the screen it was shown over.
     */
    open fun isNotification(): Boolean = false

    open fun getNotificationStyle(): Int = 0

    open fun getScreenTypeId(): String = ""

    open fun getScreenCateId(): String = ""

    open fun getNotificationId(): Int = 0

    open fun getBillNumber(): String = ""

    open fun getOldScreen(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeViewCreated = Calendar.getInstance().time.time
    }

    override fun onDestroyView() {
        if (enableLogBehaviour() && timeViewCreated > 0) {
            val item = LogBehaviourHelper.BehaviourData(
                screen = getScreenName(),
                oldScreen = getOldScreen(),
                time = Calendar.getInstance().time.time - timeViewCreated,
                timeViewCreated = SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(timeViewCreated)),
                typeId = getScreenTypeId(),
                cateId = getScreenCateId(),
                screenTitle = getScreenTitle(),
                action = getLogAction(),
                notificationId = getNotificationId(),
                notificationStyle = getNotificationStyle(),
                billNumber = getBillNumber(),
                advertiseId = getAdvertiseId(),
                type = getTypeLogBehaviour(),
                dataAction = getActionDataLogBehaviour()
            )
            if (sendLogBehaviourNow()) LogBehaviourHelper.checkAndSend(item) else LogBehaviourHelper.push(item)
        }
        super.onDestroyView()
    }
}
