/*
 * Shows the system settings screen with rows for homepage choice, auto-start and weather area,
 * each filled from AppStorage. Tapping a row opens a picker dialog tied to this fragment with a
 * request code (1000 homepage, 1002 auto-start, 1001 area). onActivityResult matches that code,
 * saves the picked value and updates the row text. The binding is inflated once and reused by
 * later onCreateView calls.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SingleOption
import vn.brivinia.mytvb2c.model.WeatherArea

class SystemSettingsFragment : BaseFragment2() {

    /**
     * Kept across view recreation; onCreateView inflates only while this is null, so the same
     * bound view is returned again.
     */
    private var binding: SettingBinding? = null

    /**
     * Serialized to JSON as the list handed to the area picker.
     */
    private val areaList = mutableListOf<WeatherArea>()
    override fun getScreenName(): String = ScreenType.SUPPORT_SETTING.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing; only RESULT_OK results are applied.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // homepage picker
                    try {
                        // A missing intent or id falls back to 0. Ids 0 and 1 both mean last
                        // channel, so only they set the homepage flag; id 2 leaves it untouched.
                        val id = data?.getIntExtra("id",0)?:0
                        val title = data?.getStringExtra("title")
                        binding!!.valueHomepage.text = title
                        AppStorage.saveConfigHomePage(id)
                        if (id == 0 || id == 1) {
                            AppConfigStore.configHomepageLoaded = true
                        }
                    } catch (e: Exception) {
                    }
                }
                1001 -> {
                    // weather area picker
                    try {
                        // Any exception in this branch, such as a null intent, is caught and
                        // ignored.
                        val json = data!!.getStringExtra("data")
                        val item = Gson().fromJson(json, WeatherArea::class.java)
                        AppStorage.saveWeatherArea(item)
                        binding!!.valueArea.text = item.name
                    } catch (e: Exception) {
                    }
                }
                1002 -> {
                    // auto-start picker
                    val title = data?.getStringExtra("title")

                    // Id 0 is On and 1 is Off, so an intent without an id defaults to 0 and saves
                    // true; a null intent compares null with 0 and saves false.
                    AppStorage.saveAutoStart(data?.getIntExtra("id",0) == 0)
                    binding!!.valueAutoStart.text = title
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate<SettingBinding>(inflater, R.layout.fragment_setting, container, false)
            bindOptions(binding!!)
        }
        return binding!!.root
    }

    /**
     * Fills each row from stored values and wires its click to the matching picker.
     */
    fun bindOptions(r: SettingBinding) {
        val v = AppStorage.loadConfigHomePage()
        // For example, a stored 1 with a config delay of 5 formats the delayed text with 5;
        // without a config it falls back to the plain last-channel text, and unknown values show
        // empty.
        val txt = when (v) {
            0 -> getString(R.string.system_settings_always_show_last_channel)
            1 -> AppConfigStore.getLastChannelConfig()?.let {
                String.format(
                    getString(R.string.system_settings_always_show_last_channel_after),
                    it.delay
                )
            } ?: getString(R.string.system_settings_always_show_last_channel)
            2 -> getString(R.string.system_settings_always_show_homepage)
            else -> ""
        }
        r.valueHomepage.setText(txt)
        r.rowHomepage.setOnClickListener { openHomepageDialog(it) }

        r.valueAutoStart.setText(getString(if (AppStorage.isAutoStart) R.string.action_on else R.string.action_off))

        r.rowAutoStart.setOnClickListener { openAutoStartDialog(it) }

        r.rowArea.setOnClickListener {
            openAreaPicker(it)
        }
        // The area row is wired but hidden, so its picker cannot be reached from this screen.
        r.rowArea.visibility = View.GONE
    }

    private fun openHomepageDialog(view: View) {
        val homePage = AppStorage.loadConfigHomePage()
        // option 1 shows the last channel after a delay, option 0 shows it right away
        val hasDelay = (AppConfigStore.getLastChannelConfig()?.delay ?: 0) > 0
        // Only one last-channel option is offered: id 1 when the delay is positive, else id 0. A
        // stored 1 with no delay therefore leaves both options unchecked.
        val lastChannelId = if (hasDelay) 1 else 0
        // Each Triple holds a Bundle key, its value and the declared type that picks the Bundle
        // putter below.
        val options = listOf(
            Triple(
                "data", ArrayList<SingleOption>(
                    listOf(
                        SingleOption(
                            lastChannelId,
                            if (hasDelay)
                                String.format(
                                    getString(R.string.system_settings_always_show_last_channel_after),
                                    AppConfigStore.getLastChannelConfig()!!.delay
                                )
                            else
                                getString(R.string.system_settings_always_show_last_channel),
                            homePage == lastChannelId
                        ),
                        SingleOption(
                            2,
                            getString(R.string.system_settings_always_show_homepage),
                            homePage == 2
                        )
                    )
                ), ArrayList::class.java
            )
        )
        showDialog(OptionPickerFragment().apply {
            val b = Bundle()
            for (o in options) {
                // Matching is on the declared class, so the list goes in through
                // putParcelableArrayList under key data; a type not listed here is skipped.
                when (o.third) {
                    Int::class.javaPrimitiveType -> {
                        b.putInt(o.first, o.second as Int)
                    }
                    String::class.java -> {
                        b.putString(o.first, o.second as String)
                    }
                    Parcelable::class.java -> {
                        b.putParcelable(o.first, o.second as Parcelable)
                    }
                    ArrayList::class.java -> {
                        b.putParcelableArrayList(o.first, o.second as java.util.ArrayList<out Parcelable>)
                    }
                }
            }
            // Arguments are set before showDialog so the picker has its options when it starts.
            this.arguments = b
        }, 1000)
    }

    private fun openAutoStartDialog(view: View) {

        // The stored flag decides which of the two options starts checked.
        val options = listOf(
            Triple(
                "data", ArrayList<SingleOption>(
                    listOf(
                        SingleOption(
                            0,
                            getString(R.string.action_on),
                            AppStorage.isAutoStart
                        ),
                        SingleOption(
                            1,
                            getString(R.string.action_off),
                            !AppStorage.isAutoStart
                        )
                    )
                ), ArrayList::class.java
            )
        )
        // Same Triple-to-Bundle packing as the homepage dialog, under request code 1002.
        showDialog(OptionPickerFragment().apply {

            val b = Bundle()
            for (o in options) {
                when (o.third) {
                    Int::class.javaPrimitiveType -> {
                        b.putInt(o.first, o.second as Int)
                    }
                    String::class.java -> {
                        b.putString(o.first, o.second as String)
                    }
                    Parcelable::class.java -> {
                        b.putParcelable(o.first, o.second as Parcelable)
                    }
                    ArrayList::class.java -> {
                        b.putParcelableArrayList(o.first, o.second as java.util.ArrayList<out Parcelable>)
                    }
                }
            }
            this.arguments = b
        }, 1002)
    }


    private fun openAreaPicker(view: View) {
        // The picked area comes back as JSON under data with code 1001.
        val areasJson = Gson().toJson(areaList)
        showDialog(WeatherDialogFragment.newInstance(areasJson), 1001)
    }


    fun showDialog(de: AppDialogFragment, requestCode: Int) {
        // The request code set here is the one onActivityResult switches on; the dialog's simple
        // class name serves as its tag.
        de.setTargetFragment(this, requestCode)
        de.show(requireFragmentManager(), de.javaClass.simpleName)
    }
}
