/*
 * A full-screen dialog that shows a notification's title and description as HTML, read from the
 * arguments that newInstance writes. The overrides give FullScreenDialogFragment fixed screen
 * identifiers for behaviour logging. logAction stays empty unless the close button sets it to
 * "close" before dismissing. The view is built only once and kept in binding, so later
 * onCreateView calls return the same root.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

/**
 * Popup showing notification detail information
 */
class NotificationDetailDialog2 : FullScreenDialogFragment() {
    private var binding: DialogNotificationDetailBinding? = null
    private var cateId: String? = null
    private var notificationId: Int = 0
    private var logAction: String = ""

    override fun getNotificationId(): Int = notificationId

    override fun getLogAction(): String = logAction

    override fun getScreenCateId(): String = cateId ?: ""

    override fun getScreenName(): String = ScreenType.NotifyOnApp.value

    override fun enableLogBehaviour(): Boolean = true

    override fun isNotification(): Boolean = true

    override fun getNotificationStyle(): Int = 3

    override fun getScreenTypeId(): String = "5"

    override fun getScreenTitle(): String = "log_notification"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any key event dismisses the dialog and is consumed, so no key reaches the views inside
        // it.
        dialog?.setOnKeyListener { _, _, _ ->
            dismiss()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments are read only on this first build, so until then the getters return 0 and
        // empty strings.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.notification_detail_v2_scale_screen_text, container, false)

            val ratio = 1.8
            val weightSum = 3
            // The content takes 1.8/3 of the display width, so a 1920 px wide display gives 1152
            // px.
            val screenWidth = DeviceUtils2.getDisplayMetrics(activity()).widthPixels * ratio / weightSum
            val param = binding!!.layoutContent.layoutParams as LinearLayoutCompat.LayoutParams
            param.width = screenWidth.toInt()
            cateId = getStringInArguments("cate_id", "")
            notificationId = getIntInArguments("notification_id")
            binding!!.txtTitle.text= getStringInArguments("title", "").toHtml()
            binding!!.txtDesc.text= getStringInArguments("desc", "").toHtml()
            binding!!.btnClose.setOnClickListener {
                logAction = "close"
                dismiss()
            }
        }
        return binding!!.root
    }

    companion object {
        fun newInstance(title: String, desc: String, cateId: String?, notificationId: Int) = NotificationDetailDialog2().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("desc", desc)
                // cateId may be null; getScreenCateId turns a missing value into an empty string.
                putString("cate_id", cateId)
                putInt("notification_id", notificationId)
            }
        }
    }
}
