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
        // contentType is fixed per adapter, so every holder is styled once here.
        binding.t.setPosterLayout(ItemType.find(contentType))

        when {
            // Channel items use a 120:73 image with all corners rounded at 3sdp.
            contentType == ItemType.CHANNEL.value -> {
                binding.t.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_channel))
                binding.t.setCorner(context.getString(R.string.corner_all))
                binding.t.setBackgroundV2(ContextCompat.getDrawable(context, R.drawable.background_item_channel))
                binding.t.setImageDimensionRation("120:73")
                binding.t.setRadius(context.getResources().getDimension(R.dimen._3sdp))
            }
            // Vertical items use a 2:3 image with all corners rounded at 6sdp.
            contentType == ItemType.VERTICAL.value -> {
                binding.t.setRadius(context.getResources().getDimension(R.dimen._6sdp))
                binding.t.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_vertical))
                binding.t.setCorner(context.getString(R.string.corner_all))
                binding.t.setImageDimensionRation("2:3")
            }
            else -> {
                binding.t.setCorner(context.getString(R.string.corner_top))
                binding.t.setRadius(context.getResources().getDimension(R.dimen._6sdp))
                binding.t.setErrorResource(ContextCompat.getDrawable(context, R.drawable.no_image_horizontal))
                binding.t.setImageLayoutParams(
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimension(R.dimen._59sdp).toInt()
                    )
                )
            }
        }
        // The styling above stays with the holder when it is recycled, because bind() only sets
        // the item.
        return ContentViewHolder(binding)
    }

    inner class ContentViewHolder(binding: BingItemContentViewV2): BindingViewHolder<BingItemContentViewV2, ContentModel.Data>(binding){
        override fun bind(context: Context, item: ContentModel.Data) {
            binding.t.setItem(item)
        }

    }
}
