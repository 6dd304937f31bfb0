/*
 * Shows a device-information screen as a list of title and value rows. The rows are built once in
 * onCreate from the build properties, app-wide values in App and ApiConfig, and the display's 4K
 * probe results. onCreateView inflates the layout once, and setupRecycler attaches InfoAdapter,
 * which reads the same infoItems list. The adapter uses each row's position as its view type, so
 * it can give the first and last rows rounded backgrounds. The list must be filled before the view
 * is created, because the recycler has a fixed size and nothing in the fragment notifies the
 * adapter of later changes.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.helper.DividerItemDecoration

class DeviceInfoFragment : BaseFragment2() {
    /**
     * Kept across onCreateView calls; when it is non-null, the same view tree is returned instead
     * of being inflated again.
     */
    var binding: FragmentDeviceInfoBinding? = null

    /**
     * One row of the list, assigned to the row binding's model in InfoViewHolder.bind.
     */
    inner class InfoItem(val title: String, val value: String)
    override fun getScreenName(): String = ScreenName.SUPPORT_DEVICE_INFO.value

    /**
     * Filled only in onCreate, guarded by isEmpty, so rows are never added twice; the adapter
     * indexes into it directly.
     */
    private val infoItems = ArrayList<InfoItem>()
    /**
     * Read on every access from the default display's metrics, as width then height, for example
     * 1920 by 1080 gives "1920x1080"; requireActivity throws if the fragment is not attached.
     */
    private val resolution: String
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels

            // return resolution
            return "${width}x${height}"
        }

    inner class InfoAdapter : RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {
        // Each position gets its own view type so the first and last rows can use rounded backgrounds
        override fun getItemViewType(position: Int): Int {
            // Because each position has a distinct type, RecyclerView never reuses a row's holder
            // for another position, so each row keeps the background chosen for its index.
            return position
        }

        /**
         * Here i is the view type, which equals the position. For 5 rows, row 0 gets the
         * top-rounded drawable, row 4 gets the bottom-rounded one, and rows 1 to 3 get a flat
         * colour; with a single row, only the top rounding applies because the first test wins.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): InfoViewHolder {
            val binding = InfoItemBinding.inflate(LayoutInflater.from(activity!!), parent, false)
            if (i == 0) {
                binding.root.background = ContextCompat.getDrawable(
                    activity(), R.drawable.rounder_item_top_left_right
                )
            } else if (i == infoItems.size - 1) {
                binding.root.background = ContextCompat.getDrawable(
                    activity(), R.drawable.rounder_item_bottom_left_right
                )
            } else {
                binding.root.setBackgroundColor(Color.parseColor("#59000000"))
            }
            return InfoViewHolder(binding)
        }

        override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
            val item = infoItems[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int {
            return infoItems.size
        }

        inner class InfoViewHolder(val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: InfoItem) {
                binding.model = item
            }
        }
    }

    /**
     * Sets up the list once: a vertical linear layout, a divider between rows, a fixed size and a
     * new InfoAdapter over infoItems.
     */
    private fun setupRecycler(binding: FragmentDeviceInfoBinding) {
        val mLayoutManager = LinearLayoutManager(requireContext())
        val recycler = binding.recycler
        recycler.layoutManager = mLayoutManager
        binding.recycler.addItemDecoration(
            DividerItemDecoration(ContextCompat.getDrawable(activity(), R.drawable.divider_account_info))
        )
        recycler.setHasFixedSize(true)
        recycler.adapter = InfoAdapter()
    }

    /**
     * Builds the rows in display order. Environment, DRM and socket rows appear only in some
     * cases, and the 4K row always comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (infoItems.isEmpty()) {
            val androidId = App.Companion.androidId
            val deviceName2 = BillNumberGenerator.deviceModel
            // Reads the resolution property once, which needs the activity, so the rows must be
            // built after the fragment is attached.
            val resolution = resolution
            val osVersion = Build.VERSION.RELEASE

            infoItems.add(InfoItem("Model", deviceName2))
            infoItems.add(InfoItem("Brand", Build.BRAND))
            // The Serial row shows the Android ID from App, not a hardware serial number.
            infoItems.add(InfoItem("Serial", androidId))
            infoItems.add(
                InfoItem(
                    getString(R.string.app_version_simple),
                    "3.72.0_451_2211131625"
                )
            )
            infoItems.add(InfoItem("OS Version", osVersion))
            val apiConfig = ApiConfig
            // The environment, DRM level and socket server rows are added only when the user type
            // is "2" or the stored environment ID is anything other than 1.
            if ("2" == apiConfig.userType || SurveyPreferences.getEnvironmentId() != 1) {
                infoItems.add(
                    InfoItem(
                        getString(R.string.title_environment),
                        ApiConfig2.getDomainAuthen()
                    )
                )
                infoItems.add(
                    InfoItem(
                        "DRM Level", App.Companion.drmLevel
                    )
                )
                infoItems.add(InfoItem("Socket Server", apiConfig.remoteUrl))
            }
            infoItems.add(InfoItem(getString(R.string.title_resolution), resolution))
            var supportBitrate25Fps = false
            var supportBitrate50Fps = false

            //check black list model
            if (apiConfig.support4KInfoModel != null && apiConfig.support4KInfoModel?.inBlackList == 1) {
                infoItems.add(InfoItem(getString(R.string.support_4k), getString(R.string.action_no)))
            } else {
                // Probes 4K support at 25 and 50 fps separately; the two results choose which
                // suffix the row gets.
                supportBitrate25Fps = DisplayUtils.isSupport4K(25.0)
                supportBitrate50Fps = DisplayUtils.isSupport4K(50.0)
                if (!supportBitrate25Fps && !supportBitrate50Fps) {
                    infoItems.add(InfoItem(getString(R.string.support_4k), getString(R.string.action_no)))
                } else {
                    // Suffix appended to the yes text, for example both rates supported gives the
                    // yes string followed by ", 25 fps, 50 fps". The final else-if always holds
                    // when reached, because at least one flag is true in this branch.
                    var fps: String? = ""

                    if (supportBitrate25Fps && supportBitrate50Fps)
                        fps = ", 25 fps, 50 fps"
                    else if (supportBitrate25Fps)
                        fps = ", 25 fps"
                    else if (supportBitrate50Fps) {
                        fps = ", 50 fps"
                    }

                    infoItems.add(InfoItem(getString(R.string.support_4k), getString(R.string.action_yes) + fps))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating and calling setupRecycler only when binding is null keeps the adapter and the
        // divider decoration from being attached a second time.
        if (binding == null) {
            binding = DataBindingUtil.inflate<FragmentDeviceInfoBinding>(
                inflater, R.layout.fragment_device_info, container, false
            )
            setupRecycler(binding!!)
        }
        return binding!!.root
    }
}
