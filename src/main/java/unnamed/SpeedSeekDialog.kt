/*
 * newInstance stores the comma-separated speeds and the current speed as arguments, and
 * onCreateView inflates one row per speed each time the view is made. callback is a plain property
 * that can be set directly or through setCallback, which Java sees as setCallbackListener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

/**
 * The seek speed picker of the players' controllers: the speeds given (e.g. "2x,4x,8x,16x") one
 * under another, the current one focused; choosing one closes the dialog and hands it to the
 * callback.
 */
class SpeedSeekDialog : AppDialogFragment() {

    companion object {
        fun newInstance(speeds: String, current: String): SpeedSeekDialog = SpeedSeekDialog().apply {
            arguments = bundleOf("speeds" to speeds, "current" to current)
        }
    }

    var callback: ((String) -> Unit)? = null

    /**
     * The JVM name keeps this function from clashing with the setter Kotlin generates for the
     * public callback property.
     */
    @JvmName("setCallbackListener")
    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    val isShow: Boolean
        get() = dialog?.isShowing == true

    fun show(activity: BaseActivity) {
        show(activity.supportFragmentManager, SpeedSeekDialog::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_speed_seek, container, false)
        val list = view.findViewById<LinearLayout>(R.id.speed_list)
        // Empty entries are dropped, so "2x,,4x," gives two rows. A missing "current" argument
        // matches no row.
        val current = arguments?.getString("current") ?: ""
        (arguments?.getString("speeds") ?: "").split(",").filter { it.isNotEmpty() }.forEach { speed ->
            val item = inflater.inflate(R.layout.layout_item_speed, list, false) as CustomTextView
            item.text = speed
            item.isActivated = speed == current
            item.setOnClickListener {
                dismiss()
                callback?.invoke(speed)
            }
            list.addView(item)
            // Posted so the focus is requested after the row is attached. If no speed matches, the
            // focus is left to the layout.
            if (speed == current) item.post { item.requestFocus() }
        }
        return view
    }
}
