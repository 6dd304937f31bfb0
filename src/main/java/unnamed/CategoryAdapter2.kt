/*
 * Shows category items in a RecyclerView, each row bound to one CateModel.Data through a
 * data-binding layout. Every row shares a single focus-highlight helper, and a click passes the
 * adapter's current logo together with the row's item to the caller. The logo is read when the
 * click happens, so reassigning it also affects rows already on screen. The background drawable,
 * by contrast, is applied only when a view holder is created, so rows that already exist keep the
 * old background.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight
import androidx.core.content.ContextCompat

/**
 * Binds CateModel.Data rows. Diffs run on a private single-thread executor shared by all instances, so list comparisons
 * never run in parallel.
 */
class CategoryAdapter2(
	private val context: Context,
	var logo: String,
	@DrawableRes private var backgroundRes: Int,
	private val onItemClick: (String, CateModel.Data) -> Unit
) : ListAdapter<CateModel.Data, CategoryAdapter2.CategoryViewHolder>(
	AsyncDifferConfig.Builder(CateDiffCallback())
		.setBackgroundThreadExecutor(DIFF_EXECUTOR)
		.build()
) {

	/**
	 * One highlight instance serves every row, so all items get the same focus scaling and
	 * animation settings.
	 */
	private val focusHighlight: CustomBrowseItemFocusHighlight = CustomBrowseItemFocusHighlight(3, false)

	companion object {
		private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
	}

	override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
		val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
		binding.t.background = ContextCompat.getDrawable(context, backgroundRes)
		// Focus changes on each row go through the shared highlight, which enlarges or restores
		// that row.
		binding.root.setOnFocusChangeListener { view, b ->
			focusHighlight.onItemFocused(view, b)
		}
		return CategoryViewHolder(binding)
	}

	inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(item: CateModel.Data) {
			binding.model = item
			// The listener is set again on every bind, so a recycled holder reports its newest
			// item and never a stale one.
			itemView.setOnClickListener {
				onItemClick.invoke(logo, item)
			}
		}

	}
}
