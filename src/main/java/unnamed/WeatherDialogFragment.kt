/*
 * Dialog fragment that lets the user pick a weather area from a list given as a JSON string.
 * newInstance stores the JSON in the arguments. onCreate parses it into weatherAreas. onCreateView
 * inflates the layout once and attaches an inner adapter that reads weatherAreas directly. Tapping
 * a row sends that area as JSON to the target fragment's onActivityResult and dismisses the
 * dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.WeatherArea

class WeatherDialogFragment : BaseFragment2() {

    private var rootView: View? = null
    /**
     * Starts empty, so missing or empty JSON shows a list with no rows.
     */
    private var weatherAreas = mutableListOf<WeatherArea>()

    companion object {
        fun newInstance(data: String): WeatherDialogFragment {
            val fragment = WeatherDialogFragment()
            val args = Bundle()
            // onCreate reads the JSON back under this same key.
            args.putString("", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = getStringInArguments("", "")
        // Parsing runs only when there is text; otherwise the empty list stays.
        if (!TextUtils.isEmpty(data)) {
            weatherAreas = Gson().fromJson(data, WeatherAreaListType().type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog
        val container = RelativeLayout(requireContext())
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog = Dialog(requireContext())
        dialog.setContentView(container)

        dialog.window?.let { window ->
            val width = DeviceUtils2.getDisplayMetrics(requireContext()).widthPixels * 4 / 10
            val height = DeviceUtils2.getDisplayMetrics(requireContext()).heightPixels * 6 / 10
            window.setLayout(width, height)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is cached in rootView, so a later onCreateView call returns the same view and
        // setupView runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_select_date_search_topup, container, false)
            setupView()
        }
        return rootView!!
    }

    fun setupView() {
        val recycler = rootView!!.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.setHasFixedSize(true)
        recycler.adapter = WeatherAreaAdapter()
    }

    inner class WeatherAreaAdapter : RecyclerView.Adapter<WeatherAreaAdapter.WeatherAreaViewHolder>() {
        override fun getItemCount(): Int {
            return weatherAreas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherAreaViewHolder {
            // activity!! throws if the fragment is not attached to an activity.
            val view = LayoutInflater.from(activity!!)
                .inflate(R.layout.layout_item_date, parent, false)
            return WeatherAreaViewHolder(view)
        }

        override fun onBindViewHolder(holder: WeatherAreaViewHolder, position: Int) {
            holder.init(weatherAreas[position])
        }

        inner class WeatherAreaViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

            fun init(item: WeatherArea) {
                (view as CustomTextView).setText(item.name)
                // The click listener is set again on every bind, so a recycled row selects the
                // area it now shows.
                itemView.setOnClickListener { onItemClick(item, it) }
            }

            // Returns the chosen area as JSON to the target fragment and closes the dialog
            private fun onItemClick(item: WeatherArea, view: View) {
                val data = Intent()
                // The receiver has to read the extra under the key "data" and parse it back into a
                // WeatherArea.
                data.putExtra("data", Gson().toJson(item))
                // The target's onActivityResult is called directly with the request code stored
                // for it. targetFragment!! throws if no target fragment was set.
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
                dismiss()
            }

        }
    }
}
