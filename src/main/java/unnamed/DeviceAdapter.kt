package unnamed

import vn.brivinia.mytvb2c.model.DeviceModel

/**
 * The account's devices of ManageDeviceFragment: DeviceListAdapter's rows (with their delete
 * button), where OK on the row itself asks to rename the device.
 */
class DeviceAdapter(
    context: android.content.Context,
    data: List<DeviceModel>,
    private val onRenameListener: (DeviceModel, Int) -> Unit,
    onDeleteListener: (DeviceModel, Int) -> Unit
) : DeviceListAdapter(context, data, onDeleteListener) {

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.itemContainer.setOnClickListener {
            onRenameListener.invoke(data[holder.absoluteAdapterPosition], holder.absoluteAdapterPosition)
        }
    }
}
