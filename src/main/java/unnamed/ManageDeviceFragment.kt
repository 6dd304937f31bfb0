/*
 * Shows a user's regular devices (at most five) and a second device list (at most three), loaded
 * through the presenter once the view is created. Taps in either adapter open a confirm or rename
 * dialog, which calls the presenter with the row position. The presenter answers through the
 * onDelete, onDeleteKplus, onUpdateName and onDeviceList callbacks. Deleting a regular device
 * reloads both lists from the server, while deleting from the second list only removes that row
 * locally.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.ManageDeviceModel
import vn.brivinia.mytvb2c.model.DeviceModel

class ManageDeviceFragment : PresenterFragment<DeviceListPresenter>(), DeviceManageView {

    /**
     * Kept after the first inflate so a recreated view reuses the same binding and adapters.
     */
    private var binding: FragmentManageDeviceBinding? = null

    /**
     * setupView hands this list and kplusDevices to the adapters, and every update here changes
     * them in place before notifying.
     */
    var devices = mutableListOf<DeviceModel>()
    var kplusDevices = mutableListOf<DeviceModel>()

    private var deviceAdapter: DeviceAdapter? = null
    private var kplusAdapter: DeviceListAdapter? = null

    /**
     * Evaluated when the fragment is built and read again in onViewCreated; while it is true,
     * tapping a device never opens the rename dialog.
     */
    private var hasTokenHst = !TextUtils.isEmpty(AppStorage.tokenHST)

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun getScreenName(): String = ScreenType.MULTISCREEN_DEVICES.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DevicePresenter(this, MultiscreenDeviceApi(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and adapter setup run only the first time, and setupView needs the binding, so
        // it must come after the inflate.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_device, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onDelete(responseCode: Int, message: String, position: Int) {
        // On success the row is not removed by position; both lists are cleared and the whole list
        // is fetched again.
        if (responseCode.isResponseCodeSuccess()) {
            clearDevices()
            presenter.getDeviceList()
        } else {
            showMessage(message)
        }
    }

    override fun onDeleteKplus(responseCode: Int, message: String, position: Int) {
        if (responseCode.isResponseCodeSuccess()) {
            // position is the row index captured when the dialog opened, so it assumes the list
            // has not changed since.
            kplusDevices.removeAt(position)
            // Removing the last entry hides the whole section instead of notifying an empty
            // adapter.
            if (kplusDevices.isEmpty()) {
                getBinding().layoutKplus.gone()
            } else {
                kplusAdapter?.notifyItemRemoved(position)
                getBinding().notifyChange()
                getBinding().root.invalidate()
            }
        } else {
            showMessage(message)
        }
    }

    override fun onDeviceList(responseCode: Int, message: String, manageDeviceModel: ManageDeviceModel?) {
        if (responseCode.isResponseCodeSuccess() && manageDeviceModel != null) {
            // The empty state covers only the regular list; the second section is shown or hidden
            // on its own below.
            if (manageDeviceModel.deviceList.isEmpty()) {
                getBinding().layoutEmpty.visible()
                getBinding().recyclerDevice.gone()
            } else {
                getBinding().layoutEmpty.gone()
                getBinding().recyclerDevice.visible()

                devices.clear()
                // Only the first five are kept; for 8 devices, subList(0, 5) keeps indexes 0 to 4.
                if (manageDeviceModel.deviceList.size > 5) {
                    devices.addAll(manageDeviceModel.deviceList.subList(0, 5))
                } else {
                    devices.addAll(manageDeviceModel.deviceList)
                }
                deviceAdapter?.notifyDataSetChanged()
            }

            if (manageDeviceModel.kplusDeviceList.isEmpty()) {
                getBinding().layoutKplus.gone()
            } else {
                getBinding().layoutKplus.visible()
                kplusDevices.clear()
                // Capped at three, so 4 entries become indexes 0 to 2.
                if (manageDeviceModel.kplusDeviceList.size > 3) {
                    kplusDevices.addAll(manageDeviceModel.kplusDeviceList.subList(0, 3))
                } else {
                    kplusDevices.addAll(manageDeviceModel.kplusDeviceList)
                }
                // Every entry in this section is marked "0", so none is treated as a main device.
                kplusDevices.forEach { it.isMainDevice = "0" }
                kplusAdapter?.notifyDataSetChanged()
            }
        } else {
            showMessage(message)
        }
    }

    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    override fun onUpdateName(responseCode: Int, message: String, newName: String, position: Int) {
        if (responseCode.isResponseCodeSuccess()) {
            // Indexes into devices as it stood when the rename started, and only that row is
            // redrawn.
            devices[position].deviceName = newName
            deviceAdapter?.notifyItemChanged(position)
        } else {
            showMessage(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasTokenHst = !TextUtils.isEmpty(AppStorage.tokenHST)
        presenter.getDeviceList()
    }

    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    fun getBinding(): FragmentManageDeviceBinding = binding!!

    /**
     * Used after a regular delete succeeds, so stale rows vanish until the reload answers in
     * onDeviceList.
     */
    private fun clearDevices() {
        devices.clear()
        kplusDevices.clear()
        deviceAdapter?.notifyDataSetChanged()
        kplusAdapter?.notifyDataSetChanged()
    }

    private fun confirmDeleteDevice(value: DeviceModel, position: Int) {
        SettingsDialogFragment.newInstance(
            getString(R.string.text_confirm_delete_device),
            getString(R.string.action_continue),
            getString(R.string.action_ignore)).apply {
                setCallback(object : SettingsDialogFragment.Callback {
                    override fun onRightButton() {
                        // Regular devices are deleted by id, and the position returns through
                        // onDelete.
                        presenter.deleteDevice(value.id, position)
                    }

                    override fun onLeftButton() {}
            })
        }.show(activity())
    }

    private fun confirmDeleteKplusDevice(value: DeviceModel, position: Int) {
        SettingsDialogFragment.newInstance(
            getString(R.string.text_confirm_delete_device),
            getString(R.string.action_continue),
            getString(R.string.action_ignore)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    // This list deletes by manufactureId rather than id, and the position returns
                    // through onDeleteKplus.
                    presenter.deleteKplusDevice(value.manufactureId, position)
                }

                override fun onLeftButton() {}
            })
        }.show(activity())
    }

    private fun renameDevice2(value: DeviceModel, position: Int) {
        RenameDeviceDialogFragment.newInstance(value).apply {
            setCallback(object : RenameDeviceDialogFragment.Callback {
                override fun onCallBack(newName: String) {
                    presenter.renameDevice(value.id, newName, position)
                }
            })
        }.show(activity().supportFragmentManager, RenameDeviceDialogFragment::class.java.simpleName)
    }

    private fun setupView() {
        with(getBinding().recyclerDevice) {
            setHasFixedSize(true)
            deviceAdapter = DeviceAdapter(
                activity(),
                devices,
                { value, position ->
                    if (value.isMainDevice != "1" && !hasTokenHst) {
                        renameDevice2(value, position)
                    }
                },
                { value, position ->
                    confirmDeleteDevice(value, position)
                })
            adapter = deviceAdapter
        }

        with(getBinding().recyclerKplus) {
            setHasFixedSize(true)
            kplusAdapter = DeviceListAdapter(
                activity(),
                kplusDevices
            ) { value, position ->
                confirmDeleteKplusDevice(value, position)
            }
            adapter = kplusAdapter
        }
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }
}
