/*
 * Shows a list of devices in a RecyclerView, styles each row by where it sits in the list and
 * reports delete taps to the caller. getItemViewType turns a row's position into a view type.
 * onCreateViewHolder reads that type to choose the row background and divider. onBindViewHolder
 * hands the item to the inner holder, which reads the adapter's data, mContext and
 * onDeleteListener directly. The holder sets the playing icon, shows the delete button only when
 * there is more than one device, and passes deletes back with the row's position at click time.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.DeviceModel
import androidx.core.content.ContextCompat

open class DeviceListAdapter(
    val mContext: Context,
    var data: List<DeviceModel>,
    private val onDeleteListener: (DeviceModel, Int) -> Unit
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    // The view type is the position itself, so the first row gets its own background; the last
    // row shares type -1 with a single row so its rounded style follows the current data
    override fun getItemViewType(position: Int): Int {
        // With three devices the types are 0, 1 and -1; with one device the single type is -1, so
        // that row gets the rounded bottom and no divider. An empty list has a count of zero, so
        // no type is asked for.
        return when {
            this.data.isEmpty() -> -2
            this.data.size == 1 -> -1
            position == this.data.size - 1 -> -1
            else -> position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        val binding = DeviceItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Branches are tested in order, so type 0 always takes the 0 branch before the data.size -
        // 1 check. With three devices, row 0 gets the plain selector, row 1 falls to else with its
        // divider shown, and row 2 (type -1) gets the rounded bottom with no divider.
        when (viewType) {
            -1 -> {
                binding.itemContainer.background =
                    ContextCompat.getDrawable(mContext, R.drawable.rounder_item_support_bottom_left_right_selector_2)
                binding.divider.visibility = View.GONE
            }
            // Only the background is set here, so the divider keeps whatever visibility the layout
            // gives it.
            0 -> {
                binding.itemContainer.background =
                    ContextCompat.getDrawable(mContext, R.drawable.background_item_support_selector)
            }
            data.size - 1 -> {
                binding.itemContainer.background =
                    ContextCompat.getDrawable(mContext, R.drawable.rounder_item_support_bottom_left_right_selector_2)
                binding.divider.visibility = View.GONE
            }
            else -> {
                binding.itemContainer.background =
                    ContextCompat.getDrawable(mContext, R.drawable.background_item_support_selector)
                binding.divider.visibility = View.VISIBLE
            }
        }
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The position must be a valid index into data, so data has to be swapped together with a
        // notify call to keep the count and contents in step.
        holder.init(data[position])
    }

    /**
     * It is inner so it can use the adapter's data, mContext and onDeleteListener.
     */
    inner class DeviceViewHolder(val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun init(item: DeviceModel) {
            binding.model = item
            // Only the value 1 counts as playing; any other value shows the inactive icon with the
            // same padding.
            if (item.isPlaying == 1)  {
                binding.tvDevice.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ico_device_active
                    ), null, null, null
                )
                binding.tvDevice.compoundDrawablePadding =
                    mContext.resources.getDimension(R.dimen._4sdp).toInt()
            } else {
                binding.tvDevice.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ico_device_inactive
                    ), null, null, null
                )
                binding.tvDevice.compoundDrawablePadding =
                    mContext.resources.getDimension(R.dimen._4sdp).toInt()
            }

            // This checks the size of the whole list at bind time. Rows that were bound earlier
            // keep their old button visibility until they are bound again.
            if (data.size > 1) binding.btnDelete.visibility = View.VISIBLE
            else binding.btnDelete.visibility = View.GONE
            // Listeners are replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.btnDelete.setOnClickListener { onDeleteClick(item, it) }
            binding.btnDelete.setOnFocusChangeListener { _, hasFocus -> onTrashFocusChange(hasFocus) }
        }

        private fun onDeleteClick(item: DeviceModel, view: View) {
            // The position is read when the click happens, not at bind time. RecyclerView gives
            // NO_POSITION (-1) if the holder is no longer in the adapter.
            onDeleteListener.invoke(item, absoluteAdapterPosition)
        }

        private fun onTrashFocusChange(hasFocus: Boolean) {
            if (hasFocus) binding.ivTrash.setImageResource(R.drawable.ic_trash_focused)
            else binding.ivTrash.setImageResource(R.drawable.ic_trash)
        }

    }

}
