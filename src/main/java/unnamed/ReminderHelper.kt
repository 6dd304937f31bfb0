/*
 * Decides whether to show a reminder dialog and which kind. checkShowReminderV2 is the entry
 * point. A null reminder clears the stored record; otherwise shouldShowReminder compares the
 * reminder with the record kept in AppStorage. If the reminder should show, showReminderByType
 * picks a confirm or an image dialog from contentType, saves the reminder as shown and returns
 * true. Both dialogs pass their cancel and continue actions to the caller's callbacks.
 */
package unnamed

import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.ReminderModelV2

object ReminderHelper {
    private fun showType1Reminder(
        activity: BaseActivity,
        reminder: ReminderModelV2,
        cancelCallback: (() -> Unit),
        continueCallback: (() -> Unit)
    ) {
        val confirmDialog = ConfirmDialogFragment.newInstance(reminder.message)
        confirmDialog.setCancelCallback { cancelCallback() }
        confirmDialog.setContinueCallback { continueCallback() }
        confirmDialog.show(activity)
    }

    private fun showType2Reminder(
        activity: BaseActivity,
        reminder: ReminderModelV2,
        cancelCallback: (() -> Unit),
        continueCallback: (() -> Unit)
    ) {
        val confirmDialog = ImageDialogFragment.newInstance(reminder.message)
        confirmDialog.setCancelCallback { cancelCallback() }
        confirmDialog.setContinueCallback { continueCallback() }
        confirmDialog.show(activity)
    }


    fun showReminderByType(
        activity: BaseActivity,
        reminder: ReminderModelV2,
        cancelCallback: (() -> Unit),
        continueCallback: (() -> Unit)
    ): Boolean {
        // Starts as true so that only an unmatched contentType returns false; for example "3"
        // shows nothing, saves nothing and returns false.
        var isShouldNavigateToPremiumPackage = true
        when(reminder.contentType) {
            "1" -> {
                showType1Reminder(activity, reminder, cancelCallback, continueCallback)
                // The reminder is saved right after its dialog is shown, so later calls compare
                // against it in shouldShowReminder.
                AppStorage.saveReminderShowedV2(reminder)
            }
            "2" -> {
                showType2Reminder(activity, reminder, cancelCallback, continueCallback)
                AppStorage.saveReminderShowedV2(reminder)
            }
            else -> {
                isShouldNavigateToPremiumPackage = false
            }
        }
        return isShouldNavigateToPremiumPackage
    }


    fun checkShowReminderV2(
        ctx: BaseActivity,
        reminder: ReminderModelV2?,
        cancelCallback: (() -> Unit),
        continueCallback: (() -> Unit)
    ): Boolean {
        if (reminder == null) {
            // Deleting the record means the next non-null reminder passes shouldShowReminder at
            // once, whatever its date or content.
            AppStorage.deleteReminderShowedV2()
            return false
        }

        // Check 2 trường hợp:
        // Mỗi ngày chỉ xuất hiện 1 lần
        // Nội dung thay đổi
        if (shouldShowReminder(reminder)) {
            return showReminderByType(ctx, reminder, cancelCallback, continueCallback)
        }

        return false
    }

    private fun shouldShowReminder(reminder: ReminderModelV2): Boolean {
        val reminderShowedV2: ReminderModelV2? = AppStorage.getReminderShowedV2()

        // Nếu chưa có record hiển thị reminder trước đó thì hiển thị
        if (reminderShowedV2 == null) {
            return true
        }

        // Check 2 trường hợp:
        // Mỗi ngày chỉ xuất hiện 1 lần
        // Nội dung thay đổi
        val currentDate = "ddMMyyyy".toDateTimeFormat().format(AppConfigStore.getCurrentTime())
        // The same-day check runs before the content check, so a record dated today blocks even a
        // changed reminder until the formatted current date differs.
        if (currentDate == reminderShowedV2.dateShowed) {
            return false
        }

        // On a different day the reminder shows only if it is not equal to the stored record by
        // ReminderModelV2's equals.
        return reminder != reminderShowedV2
    }
}
