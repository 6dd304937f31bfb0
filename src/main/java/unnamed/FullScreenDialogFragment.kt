/*
 * Shows a dialog fragment that fills the whole screen with a transparent, centered window.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import pio.enf.navigatiON.R

open class FullScreenDialogFragment : BaseFragment2() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the dialog is built with this style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        // The window sizing runs here rather than at creation, after super.onStart, and relies on
        // dialog and window being non-null.
        super.onStart()
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
