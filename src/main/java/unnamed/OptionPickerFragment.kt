/*
 * Shows a dialog sized to four tenths of the screen's width and height, listing the options passed
 * under "data". onCreateDialog sizes the window, and onCreateView builds the list once and keeps
 * the root. Picking an option reports its id and title to the target fragment with RESULT_OK, then
 * closes the dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SingleOption

/**
 * A picker of one option among the SingleOptions given under "data" (the checked one marked, and
 * focused first); the option chosen goes back to the target fragment as "id" and "title" extras.
 */
class OptionPickerFragment : BaseFragment2() {

    /**
     * Held after the first inflation; later onCreateView calls return it without rebuilding the
     * list or reading the arguments again.
     */
    private var rootView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(RelativeLayout(requireContext()))
        // On a 1920 by 1080 display, for example, the window is 768 by 432 pixels.
        dialog.window?.let { window ->
            window.setLayout(
                DeviceUtils2.getDisplayMetrics(requireContext()).widthPixels * 4 / 10,
                DeviceUtils2.getDisplayMetrics(requireContext()).heightPixels * 4 / 10
            )
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_select_date_search_topup, container, false)
            val options = getParcelableArrayListByKey<SingleOption>("data")
            val recycler = rootView!!.findViewById<RecyclerView>(R.id.recycler)
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = SingleOptionAdapter(requireContext(), options, true) { position ->
                if (position >= 0) {
                    // The result goes straight to the target fragment's onActivityResult with its
                    // request code; with no target fragment nothing is sent, but the dialog still
                    // closes.
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK,
                        Intent().putExtra("id", options[position].id).putExtra("title", options[position].title)
                    )
                    dismiss()
                }
            }
            // the focus starts on the option checked now
            recycler.post {
                // Posted so the rows are laid out before a holder is looked up. When nothing is
                // checked, -1 becomes row 0. A row with no holder yet, or an empty list, leaves
                // the focus where it is.
                val checked = options.indexOfFirst { it.isChecked }.coerceAtLeast(0)
                recycler.findViewHolderForAdapterPosition(checked)?.itemView?.requestFocus()
            }
        }
        return rootView!!
    }
}
