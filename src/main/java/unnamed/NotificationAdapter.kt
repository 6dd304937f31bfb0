/*
 * Shows NotificationModel items as data-bound rows, computes the differences between lists off the
 * main thread, and reports focus and clicks through the two constructor lambdas. submitList copies
 * each list before it is compared. onCreateViewHolder sizes rows from the parent's width. Each
 * bind stores the item in the row and sets its listeners again so they report that item.
 */
package unnamed

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.brivinia.mytvb2c.model.NotificationModel

/**
 * Diffing runs on a single background thread shared by all instances.
 */
class NotificationAdapter(private val mContext: Context,
                          private val onDetailListener: (position: Int, model: NotificationModel) -> Unit,
                          private val onFocusListener: (position: Int, model: NotificationModel) -> Unit)
    : ListAdapter<NotificationModel, NotificationAdapter.NotificationViewHolder>(
    AsyncDifferConfig.Builder(NotificationDiffCallback())
        .setBackgroundThreadExecutor(DIFF_EXECUTOR)
        .build()) {

    /**
     * With two or more items every position gets its own view type, e.g. five items yield types 0
     * to 4, so holders are not reused across positions; -2 and -1 mark an empty list and a single
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList.isEmpty()) -2
        else if (currentList.size == 1) -1 else position
    }

    override fun submitList(list: List<NotificationModel>?) {
        // Submitting a fresh ArrayList means a list the caller reuses or later changes is still
        // compared as a new list rather than ignored as the same instance.
        super.submitList(if (list == null) null else ArrayList(list))
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.init(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Only the height is set: a third of the parent's width divided by 1.73, e.g. a 1920 px
        // parent gives 640 and then 369 px; the width from the layout is left as it is.
        val width: Int = parent.width / 3
        val height: Int = (width / 1.73).toInt()
        binding.root.layoutParams.height = height
        return NotificationViewHolder(binding)
    }

    companion object {
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    inner class NotificationViewHolder(val binding: NotificationItemBinding): RecyclerView.ViewHolder(binding.root) {

        private fun onItemFocusChange(model: NotificationModel, adapter: NotificationAdapter, holder: NotificationViewHolder, v: View?, isFocus: Boolean) {
            if (isFocus) {
                Log.d("Log Notification", model.notificationId.toString())
                // The position is read when focus arrives, not at bind time, so it reflects moves
                // since binding; a detached holder reports NO_POSITION.
                adapter.onFocusListener.invoke(holder.absoluteAdapterPosition, model)
            }
        }

        private fun onItemClick(adapter: NotificationAdapter, holder: NotificationViewHolder, model: NotificationModel, view: View?) {
            adapter.onDetailListener.invoke(holder.absoluteAdapterPosition, model)
        }

        fun init(item: NotificationModel) {
            binding.item = item
            itemView.setOnFocusChangeListener { view, isFocus ->
                onItemFocusChange(item, this@NotificationAdapter, this, view, isFocus)
            }
            itemView.setOnClickListener { view ->
                onItemClick(this@NotificationAdapter, this, item, view)
            }
            // Applies the new item to the views right away rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
