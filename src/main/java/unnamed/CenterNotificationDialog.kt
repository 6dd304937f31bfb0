/*
 * Builds the centred notification dialog. newInstance stores the title, description, timeout,
 * category, id and previous screen as arguments. onCreateView fills the view from them once,
 * rendering title and description as HTML. onStart makes the window transparent and half the
 * screen wide. View logs its action, makes a new bill number and hands it to the callback, while
 * Close logs and dismisses.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import pio.enf.navigatiON.R

/**
 * A notification in the middle of the screen (notification type 1): its title and text, View (the
 * callback takes the viewer where the notification leads) and Close. It closes by itself after its
 * timeout in seconds.
 */
class CenterNotificationDialog : BaseNotificationDialog<SmallNotificationBinding>() {

    override fun getLayoutView(): Int = R.layout.small_notification

    override fun getNotificationStyle(): Int = 1

    override fun getScreenTypeId(): String = "1"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before the base builds the dialog, or the SmallNotificationDialog
        // theme would not be applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmallNotificationDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The _binding check keeps the views from being filled and wired again when onCreateView
        // runs more than once.
        if (_binding == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            binding.textTitle.text = getStringInArguments("title", "").toHtml()
            binding.textDesc.text = getStringInArguments("desc", "").toHtml()
            binding.buttonView.setOnClickListener { onViewClick() }
            binding.buttonClose.setOnClickListener {
                setLogBehaviourAction("close")
                dismiss()
            }
            // Posting the focus request lets View take focus once the dialog's views are attached.
            binding.buttonView.post { binding.buttonView.requestFocus() }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is half the display width, so a 1920-pixel-wide screen gives 960 pixels. The
        // height follows the content.
        window.setLayout(requireActivity().resources.displayMetrics.widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onViewClick() {
        setLogBehaviourAction("view")
        // The bill must be set before getBill is read for onView. orEmpty turns a null bill into
        // an empty string.
        setBill(AppUtils.createBillNumber("n"))
        getCallback()?.onView(getBill().orEmpty())
        dismiss()
    }

    companion object {
        fun newInstance(title: String, desc: String, timeout: Int, cateId: String?, notificationId: Int, oldScreen: String) =
            CenterNotificationDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", desc)
                    putInt("timeout", timeout)
                    putString("cate_id", cateId)
                    putInt("notification_id", notificationId)
                    putString("old_screen", oldScreen)
                }
            }
    }
}
