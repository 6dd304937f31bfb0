/*
 * Starts from the name of the DeviceModel given as the "device" argument and keeps the edited text
 * in newName, which the keyboard updates and save reads. The parent hears of the result only
 * through the Callback. Without setCallback, Save just closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.DeviceModel

/**
 * Renames one of the account's devices: the name (OK opens the keyboard, starting with the
 * current name), Save hands the new name to the callback, Cancel closes.
 */
class RenameDeviceDialogFragment : FullScreenDialogFragment() {
    private var binding: DialogRenameDeviceBinding? = null
    private var callback: Callback? = null
    private var newName = ""

    interface Callback {
        fun onCallBack(newName: String)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {
        fun newInstance(device: DeviceModel): RenameDeviceDialogFragment = RenameDeviceDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("device", device) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding and its listeners are made only once; later view creations reuse them, so
        // newName is not reset to the device's name.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rename_device, container, false)
            // A missing device or name starts from an empty string.
            newName = getParcelableByKey<DeviceModel>("device")?.deviceName.orEmpty()
            binding!!.nameInput.text = newName
            binding!!.nameInput.setOnClickListener { showNameInput() }
            binding!!.buttonSave.setOnClickListener { save() }
            binding!!.buttonCancel.setOnClickListener { dismiss() }
        }
        return binding!!.root
    }

    private fun showNameInput() {
        val builder = KeyBoardDialog.Builder()
        builder.setType("text")
        builder.setTitle(getString(R.string.text_rename_device))
        builder.setDefVal(newName)
        builder.setKeyBoardCallback(object : KeyboardListener {
            override fun onKeyBoardShow() {
            }

            override fun onKeyBoardHide() {
            }

            override fun onKeyBoardUpdate(key: String?) {
                // A null key becomes an empty name, which save then refuses.
                newName = key.orEmpty()
                binding!!.nameInput.text = newName
            }
        })
        activity().showKeyBoard(builder)
    }

    /** An empty name is refused with a toast; any other goes to the callback. */
    private fun save() {
        // isBlank also refuses a name made only of spaces. An accepted name is trimmed, so "  TV
        // room " is passed on as "TV room".
        if (newName.isBlank()) {
            Toast.makeText(activity(), R.string.message_device_name_empty, Toast.LENGTH_SHORT).show()
            return
        }
        dismiss()
        callback?.onCallBack(newName.trim())
    }
}
