/*
 * Shows a small, non-cancelable toast-style notification at the top center of the screen, at half
 * the display width. newInstance packs the message, timeout, category id, notification id and
 * previous screen into the arguments. onCreate reads the message back and uses a timeout of 5 when
 * none was set. The view is inflated once with the message rendered as HTML, and onStart then
 * places and sizes the window.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import pio.enf.navigatiON.R

class SmallNotificationDialogFragment : BaseNotificationDialog<ToastNotificationBinding>() {

    private var description: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        description = getStringInArguments("desc", "")

        // A timeout of 0 counts as unset and is replaced by 5.
        if (getTimeout() == 0) {
            setTimeout(5)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or it would not apply.
        setStyle(STYLE_NORMAL, R.style.SmallNotificationDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false

        // Only the first call inflates through the base class and sets the text. Later calls
        // return the existing root.
        if (_binding == null) {
            super.onCreateView(inflater, container, savedInstanceState)

            binding.descriptionText.text = toHtml(description)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        val metrics = requireActivity().resources.displayMetrics
        dialog!!.window!!.attributes.y = resources.getDimension(R.dimen._12sdp).toInt()

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // The width is half the screen, so a 1080 px wide display gives 540 px; the height wraps
        // the content.
        dialog!!.window!!.setLayout(metrics.widthPixels * 5 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Not focusable, so key input stays with the window behind the dialog.
        dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun resetAutoHide(): Boolean = false

    override fun getLayoutView(): Int {
        return R.layout.toast_notification
    }

    override fun getScreenTypeId(): String {
        return "2"
    }


    override fun getNotificationStyle(): Int {
        return 2
    }

    companion object {
        fun newInstance(message: String, timeout: Int, cateId: String?, notiId: Int, oldScreen: String) =
            SmallNotificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("desc", message)
                    putInt("timeout", timeout)
                    putString("cate_id", cateId)
                    putInt("notification_id", notiId)
                    putString("old_screen", oldScreen)
                }
            }
    }

}
