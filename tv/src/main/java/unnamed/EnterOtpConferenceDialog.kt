package unnamed

import android.os.Bundle

/**
 * Beginning of the conference room's code dialog, standing in for
 * src/main/java/unnamed/EnterOtpConferenceDialog.kt, which stays on excluded-sources.txt until its
 * own issue brings it with its chain; that issue deletes this file. ServiceNavigator shows it for
 * the conference service.
 */
class EnterOtpConferenceDialog : AppDialogFragment() {
    fun show(activity: vn.brivinia.mytvb2c.base.BaseActivity) {
        show(activity.supportFragmentManager, EnterOtpConferenceDialog::class.java.simpleName)
    }

    companion object {
        fun newInstance(message: String): EnterOtpConferenceDialog = EnterOtpConferenceDialog().apply {
            arguments = Bundle().apply { putString("message", message) }
        }
    }
}
