/*
 * Works as a dialog fragment that answers its target fragment. onCreate fills the month list once,
 * and onCreateDialog sizes the window to part of the screen. MonthAdapter shows the pairs and, on
 * a click, calls the target's onActivityResult with targetRequestCode and RESULT_OK before
 * dismissing.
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
import java.util.Calendar
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

/**
 * The month picker of the top-up history: the current month and the eleven before it; the one
 * chosen goes back to the target fragment as "month" and "year" extras.
 */
class SelectDateTopupDialogFragment : BaseFragment2() {

    private var rootView: View? = null

    /** (month, year) pairs, the current month first. */
    private val months = ArrayList<Pair<Int, Int>>()

    companion object {
        fun newInstance(): SelectDateTopupDialogFragment = SelectDateTopupDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation, so the list stays as built even if the dialog stays open across a
        // change of month.
        val c = Calendar.getInstance()
        for (i in 0 until 12) {
            // Calendar.MONTH counts from zero, hence the + 1. Stepping back crosses the year:
            // starting in February of year Y gives 2/Y, 1/Y, 12/(Y-1) and so on, down to 3/(Y-1).
            months.add(Pair(c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)))
            c.add(Calendar.MONTH, -1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(RelativeLayout(requireContext()))
        // The window takes 40% of the screen's width and 60% of its height.
        dialog.window?.let { window ->
            window.setLayout(
                DeviceUtils2.getDisplayMetrics(requireContext()).widthPixels * 4 / 10,
                DeviceUtils2.getDisplayMetrics(requireContext()).heightPixels * 6 / 10
            )
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_select_date_search_topup, container, false)
            val recycler = rootView!!.findViewById<RecyclerView>(R.id.recycler)
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // A fixed size suits this list, which always has twelve rows.
            recycler.setHasFixedSize(true)
            recycler.adapter = MonthAdapter()
        }
        return rootView!!
    }

    inner class MonthAdapter : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder =
            MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_date, parent, false))

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val (month, year) = months[position]
            (holder.itemView as CustomTextView).text = "${getString(R.string.month)} $month/$year"
            holder.itemView.setOnClickListener {
                // A target fragment must be set before the dialog is shown; without one,
                // targetFragment!! throws on the click.
                targetFragment!!.onActivityResult(
                    targetRequestCode, Activity.RESULT_OK,
                    Intent().putExtra("month", month).putExtra("year", year)
                )
                dismiss()
            }
        }

        inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
