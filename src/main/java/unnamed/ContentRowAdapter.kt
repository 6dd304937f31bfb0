/*
 * Supplies the cards for one row of content on a TV screen through a RecyclerView ListAdapter
 * whose list diffs run on a background thread. The constructor's rowType fixes one card layout for
 * every holder the adapter creates, and onCreateViewHolder sets up that layout and its focus
 * handling. Each holder's bind then fills the card, showing a placeholder drawable instead of
 * content for items flagged isViewMore. A click resolves the holder's current position and reports
 * rowInfo, row, that position and the item to listener, so callers set rowInfo and row before
 * clicks arrive.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.widget.ItemContentView
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight

/**
 * listener receives the row context plus the clicked position and item; focusListener is optional
 * and only hears focus gains on cards that have an ItemContentView.
 */
class ContentRowAdapter(
	private val ctx: Context,
	private val rowType: Int = ItemType.HORIZONTAL.value,
	private val listener: (rowInfo: HomeVodModelV2?, row: Int, position: Int, item: ContentModel.Data) -> Unit,
	private val focusListener: ((view: View) -> Unit)? = null
) : ListAdapter<ContentModel.Data, BindingViewHolder2<*>>(
	AsyncDifferConfig.Builder(ContentDiffCallback())
		.apply {
			/**
			 * Diffs run one at a time on a background thread shared by all row adapters.
			 */
			setBackgroundThreadExecutor(diffExecutor)
		}
		.build()
) {
	private companion object {
		val diffExecutor = Executors.newSingleThreadExecutor()
	}

	// Both rowInfo and row are only passed through to listener on click; row stays -1 until the
	// owner assigns it.
	var rowInfo: HomeVodModelV2? = null
	var row = -1
	// One highlight instance is shared by every holder this adapter creates.
	private val focusHighlight = CustomBrowseItemFocusHighlight(3, false)

	// Appends rather than replaces: with 10 current items and 5 new ones, a fresh 15-item list is
	// submitted and the diff reports 5 insertions at the end. A new list instance is built because
	// ListAdapter ignores a resubmitted identical list. Duplicates are not filtered.
	fun updateData(newData: List<ContentModel.Data>) {
		if (currentList.size == 0) {
			submitList(newData)
		} else {
			val list = arrayListOf<ContentModel.Data>().also {
				it.addAll(currentList)
				it.addAll(newData)
			}
			submitList(list)
		}
	}

	override fun onBindViewHolder(holder: BindingViewHolder2<*>, position: Int) {
		// The click handler captures the holder, not position, so the position is looked up when
		// the click happens rather than when the item was bound.
		holder.itemView.setOnClickListener {
			onItemClick(holder, it)
		}
		holder.bind(ctx, getItem(position))
	}

	private fun onItemClick(holder: BindingViewHolder2<*>, view: View) {
		val position = holder.absoluteAdapterPosition
		// absoluteAdapterPosition is NO_POSITION while the holder is being removed or its data is
		// pending, so such clicks are dropped.
		if (position == RecyclerView.NO_POSITION) return
		val item = getItem(position)
		listener(rowInfo, row, position, item)
	}

	// The branch depends only on rowType; viewType is used only to pick the poster layout for
	// horizontal and livestream rows.
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<*> {
		val layoutInflater = LayoutInflater.from(ctx)
		val itemHolder: BindingViewHolder2<*>
		val posterView: ItemContentView?
		if (rowType == ItemType.CHANNEL_KID.value) {
			val binding = ItemKidBinding.inflate(layoutInflater, parent, false)
			// The kid layout has no ItemContentView, so it gets no focus highlight or
			// focusListener callback.
			posterView = null
			itemHolder = ModelViewHolder(binding)
		} else if (rowType == ItemType.CHANNEL.value) {
			val binding = ItemChannelBinding.inflate(layoutInflater, parent, false)
			binding.itemContent.setBackgroundV2(ContextCompat.getDrawable(ctx, R.drawable.background_item_channel))
			binding.itemContent.setErrorResource(ContextCompat.getDrawable(ctx, R.drawable.no_image_channel))
			binding.itemContent.setPosterLayout(ItemType.CHANNEL)
			binding.itemContent.setCorner(ctx.getString(R.string.corner_all))
			binding.itemContent.setImageLayoutParams(ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.MATCH_PARENT,
				ConstraintLayout.LayoutParams.MATCH_PARENT
			))
			posterView = binding.itemContent
			itemHolder = ChannelViewHolder(binding)
		} else if (rowType == ItemType.HORIZONTAL.value
			|| rowType == ItemType.LIVESTREAM.value) {
			val binding = ItemHorizontalBinding.inflate(layoutInflater, parent, false)
			binding.itemContent.setPosterLayout(ItemType.find(viewType))
			binding.itemContent.setCorner(ctx.getString(R.string.corner_top))
			binding.itemContent.setImageLayoutParams(ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.MATCH_PARENT,
				ctx.resources.getDimension(R.dimen._59sdp).toInt()
			))
			binding.itemContent.setErrorResource(ContextCompat.getDrawable(ctx, R.drawable.no_image_horizontal))
			posterView = binding.itemContent
			itemHolder = HorizontalViewHolder(binding)
		} else {
			val binding = ItemVerticalBinding.inflate(layoutInflater, parent, false)
			binding.itemContent.setErrorResource(ContextCompat.getDrawable(ctx, R.drawable.no_image_vertical))
			binding.itemContent.setPosterLayout(ItemType.VERTICAL)
			binding.itemContent.setCorner(ctx.getString(R.string.corner_all))
			binding.itemContent.setImageLayoutParams(ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.MATCH_PARENT,
				ConstraintLayout.LayoutParams.MATCH_PARENT
			))
			posterView = binding.itemContent
			itemHolder = VerticalViewHolder(binding)
		}

		// Attached once per created holder, so recycling does not stack listeners.
		posterView?.addOnFocusListener { view, hasFocus ->
			focusHighlight.onItemFocused(view, hasFocus)
			if (hasFocus) focusListener?.invoke(view)
		}

		return itemHolder
	}

	inner class HorizontalViewHolder(binding: ItemHorizontalBinding) :
		BindingViewHolder2<ItemHorizontalBinding>(binding) {
		override fun bind(context: Context, item: ContentModel.Data) {
			if (item.isViewMore) {
				binding.itemContent.setResource(ContextCompat.getDrawable(ctx, if (UserProfileCache.isKid()) R.drawable.ic_view_more_kid else R.drawable.img_view_more_horizontal), UserProfileCache.isKid())
				binding.itemContent.setCorner(ctx.getString(R.string.corner_all))
				// A null tag marks the holder as showing the view-more card; the posted resize
				// checks it.
				binding.root.tag = null
				binding.itemContent.setItem(null)

				// Size the poster once the root has been laid out
				binding.root.post {
					// If the holder was rebound to a real item before this runs, its tag is no
					// longer null and the resize is skipped, so the regular card keeps its fixed
					// image height.
					if (binding.root.tag == null) adjustPosterSize()
				}

			} else {
				// Corner, image height and title visibility are reset because a recycled holder
				// may still carry the full-height, title-less view-more setup.
				binding.itemContent.setCorner(ctx.getString(R.string.corner_top))
				binding.itemContent.setImageLayoutParams(ConstraintLayout.LayoutParams(
					ConstraintLayout.LayoutParams.MATCH_PARENT,
					ctx.resources.getDimension(R.dimen._59sdp).toInt()
				))
				binding.itemContent.setVisibleGroupTitleView(View.VISIBLE)
				binding.root.tag = item
				binding.itemContent.setItem(item)
			}
		}

		private fun adjustPosterSize() {
			// Uses the root's laid-out height so the placeholder image fills the whole card while
			// the title group is hidden.
			val height = binding.root.height
			binding.itemContent.setImageLayoutParams(ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.MATCH_PARENT,
				height
			))
			binding.itemContent.setVisibleGroupTitleView(View.GONE)
		}
	}

	inner class ChannelViewHolder(binding: ItemChannelBinding) :
		BindingViewHolder2<ItemChannelBinding>(binding) {
		override fun bind(context: Context, item: ContentModel.Data) {
			if (item.isViewMore) {
				binding.model = null
				binding.itemContent.setResource(ContextCompat.getDrawable(ctx, if (UserProfileCache.isKid()) R.drawable.ic_view_more_kid else R.drawable.img_view_more_horizontal), UserProfileCache.isKid())
				binding.root.tag = null
				binding.itemContent.setItem(null)

			} else {
				binding.root.tag = item
				binding.itemContent.setItem(item)
			}
		}
	}

	inner class ModelViewHolder(binding: ItemKidBinding) :
		BindingViewHolder2<ItemKidBinding>(binding) {
		override fun bind(context: Context, item: ContentModel.Data) {
			// Kid cards are driven entirely by the data-binding model, with no separate view-more
			// branch.
			binding.model = item
			binding.root.tag = item
		}
	}

	inner class VerticalViewHolder(binding: ItemVerticalBinding) :
		BindingViewHolder2<ItemVerticalBinding>(binding) {
		override fun bind(context: Context, item: ContentModel.Data) {
			if (item.isViewMore) {
				binding.itemContent.setResource(ContextCompat.getDrawable(ctx, if (UserProfileCache.isKid()) R.drawable.ic_view_more_kid else R.drawable.img_view_more_vertical), UserProfileCache.isKid())
				binding.root.tag = null
				binding.itemContent.setItem(null)
			} else {
				binding.root.tag = item
				binding.itemContent.setItem(item)
			}
		}
	}
}
