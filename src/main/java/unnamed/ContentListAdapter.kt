/*
 * Builds the poster cards of a content row or grid from BingItemContentViewV2 and passes a chosen
 * item on to onItemClick. The look of a card is set once, in onCreateViewHolder, from contentType.
 * contentType is the same for every row of one adapter, so binding only has to hand the item to
 * the card. The list is compared through the ContentDiffCallback given to BaseListAdapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import androidx.core.content.ContextCompat

class ContentListAdapter(
    context: Context,
    val contentType: Int,
    val onItemClick: ((ContentModel.Data) -> Unit)
) : BaseListAdapter<BingItemContentViewV2, ContentModel.Data>(context, ContentDiffCallback()) {
    override fun onItemClicked(item: ContentModel.Data) {
        onItemClick.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BingItemContentViewV2, ContentModel.Data> {
        val binding = BingItemContentViewV2.inflate(LayoutInflater.from(context), parent, false)
        // ItemType.find turns the int contentType into the poster layout. The branches below then
        // set corners, radius, fallback image and image shape for that type.
        binding.itemContent.setPosterLayout(ItemType.find(contentType))

        // A channel logo gets rounded corners on all sides, a 120:73 image and its own background.
        // A vertical poster gets all corners rounded and a 2:3 image. Any other type gets only its
        // top corners rounded and a full-width image of fixed _59sdp height instead of a ratio.
        when {
            contentType == ItemType.CHANNEL.value -> {
                binding.itemContent.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_channel))
                binding.itemContent.setCorner(context.getString(R.string.corner_all))
                binding.itemContent.setBackgroundV2(ContextCompat.getDrawable(context, R.drawable.background_item_channel))
                binding.itemContent.setImageDimensionRation("120:73")
                binding.itemContent.setRadius(context.getResources().getDimension(R.dimen._3sdp))
            }
            contentType == ItemType.VERTICAL.value -> {
                binding.itemContent.setRadius(context.getResources().getDimension(R.dimen._6sdp))
                binding.itemContent.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_vertical))
                binding.itemContent.setCorner(context.getString(R.string.corner_all))
                binding.itemContent.setImageDimensionRation("2:3")
            }
            else -> {
                binding.itemContent.setCorner(context.getString(R.string.corner_top))
                binding.itemContent.setRadius(context.getResources().getDimension(R.dimen._6sdp))
                binding.itemContent.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_horizontal))
                binding.itemContent.setImageLayoutParams(
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimension(R.dimen._59sdp).toInt()
                    )
                )
            }
        }
        return ContentViewHolder(binding)
    }

    /**
     * Holds no state of its own. The layout was fixed when the view was created, so a recycled
     * holder only needs the new item.
     */
    inner class ContentViewHolder(binding: BingItemContentViewV2): BindingViewHolder<BingItemContentViewV2, ContentModel.Data>(binding){
        override fun bind(context: Context, item: ContentModel.Data) {
            binding.itemContent.setItem(item)
        }

    }
}
