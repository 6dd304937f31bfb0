/*
 * Full-screen notification dialog that shows an image taken from HTML source text, a close button
 * and an optional action button. newInstance packs the options into the arguments bundle under
 * fixed keys, and onCreateView reads them back through the base class's helpers. Both buttons log
 * an action name and then dismiss. The action button also hands a bill value to the base callback.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pio.enf.navigatiON.R

class NotificationDetailDialog : BaseNotificationDialog<NotificationDetailBinding>() {

    companion object {
        /**
         * Every option is stored under a fixed string key, so a key read elsewhere, such as
         * "source", must match the one written here.
         */
        fun newInstance(source: String,
                        showButtonView: Boolean,
                        cateId: String?,
                        notificationId: Int,
                        isLinkable: Boolean,
                        timeout: Int,
                        oldScreen: String): NotificationDetailDialog {
            val dialog = NotificationDetailDialog()
            dialog.arguments = Bundle().apply {
                putString("source", source)
                putBoolean("show_button_view", showButtonView)
                putString("cate_id", cateId)
                putInt("notification_id", notificationId)
                putBoolean("is_linkable", isLinkable)
                putInt("timeout", timeout)
                putString("old_screen", oldScreen)
            }
            return dialog
        }
    }

    override fun getLayoutView(): Int = R.layout.notification_detail_v2

    override fun getNotificationStyle(): Int = 3

    override fun getScreenTypeId(): String = "3"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog, so the full-screen style is in place when
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built only once: when _binding already exists, setup is skipped and the
        // existing root is returned, so listeners and the image load are not repeated.
        if (_binding == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            val url: String = getStringInArguments("source", "")
            if (!url.isNullOrEmpty()) {
                // The pattern's group captures the text between src=" and the next quote, e.g.
                // <img src="a.png"> gives a.png.
                GlideApp.with(this).load(extract(url, pattern = "src=\"(.*?)\"")).into(binding.ivContent)
            }

            binding.ivCloseButton.setOnClickListener(this::onCloseClick)

            // The action button shows only for playable or linkable notifications; otherwise GONE
            // removes it from the layout.
            if (isPlayContent() || isLinkable()) {
                binding.tvButton.visibility = View.VISIBLE
                binding.tvButton.setOnClickListener(this::onViewClick)
            } else {
                binding.tvButton.visibility = View.GONE
            }

            //do auto focus
            Handler(Looper.getMainLooper()).post { refreshFocus() }
        }
        // Runs on every call, so the back key cannot close the dialog; only the two buttons call
        // dismiss.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart, once the window exists. Match-parent plus a transparent
        // background makes the dialog fill the screen with only its layout visible.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    private fun onCloseClick(view: View) {
        setLogBehaviourAction("close")
        dismiss()
    }

    private fun onViewClick(view: View) {
        setLogBehaviourAction("view")
        if (isLinkable()) {
            // Linkable notifications get a new bill number built with "n" before the callback;
            // otherwise the stored bill, or an empty string, is passed.
            setBill(AppUtils.createBillNumber("n"))
        }
        getCallback()?.onView(getBill().orEmpty())
        dismiss()
    }

    private fun refreshFocus() {
        // Posted from onCreateView, so it runs after the current message; focus starts on the
        // close button.
        binding.ivCloseButton.requestLayout()
        binding.ivCloseButton.requestFocus()
    }
}
