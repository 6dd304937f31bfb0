/*
 * Shows homepage service items in a RecyclerView by binding each model into an inflated item
 * layout and reporting clicks to the listener passed in. Diffs between submitted lists run on a
 * shared background executor. Focus changes of every item view go to one shared highlight helper.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.concurrent.Executors
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight

class HomepageServiceAdapter(private val context: Context, private val listener: (model: HomepageServiceModel) -> Unit) :
    ListAdapter<HomepageServiceModel, HomepageServiceAdapter.HomepageServiceViewHolder>(
        AsyncDifferConfig.Builder(HomepageServiceDiffCallback()).apply {
            /**
             * All adapter instances share one single-thread executor, so list diffs run off the
             * main thread, one at a time.
             */
            setBackgroundThreadExecutor(DIFF_EXECUTOR)
        }.build()
    ) {
    // One highlight helper serves every item view of this adapter.
    private val focusHighlight = CustomBrowseItemFocusHighlight(3, false)

    companion object {
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    fun dispatchFocusChange(view: View?, hasFocus: Boolean) {
        focusHighlight.onItemFocused(view, hasFocus)
    }

    override fun submitList(list: List<HomepageServiceModel>?) =
        super.submitList(if (list == null) null else ArrayList(list))

    override fun onBindViewHolder(holder: HomepageServiceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomepageServiceViewHolder {
        return HomepageServiceViewHolder(ServiceItemBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            val adapter = this@HomepageServiceAdapter
            root.setOnFocusChangeListener { v, hasFocus -> adapter.dispatchFocusChange(v, hasFocus) }
        })
    }


    inner class HomepageServiceViewHolder(val binding: ServiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomepageServiceModel) {
            binding.model = item
            // The listener is set on every bind, so a recycled holder reports its current item,
            // not an earlier one.
            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }
}
