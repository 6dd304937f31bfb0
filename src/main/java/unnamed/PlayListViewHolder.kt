/*
 * Row holder for a playlist list. bind fills in the index, the divider, the button backgrounds and
 * a summary of content titles from a PlayListModel. The click handlers are wired once in init and
 * read binding.model when the click happens, so they always act on the item bound most recently.
 * Each click sends that model plus an action string to listener. When the row itself gains focus,
 * focus moves to the play button.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.PlayListModel

class PlayListViewHolder(
    val binding: PlayListItemBinding,
    private val listener: (PlayListModel, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A View keeps only one click listener, so the later setOnClickListener calls for btnEdit and
     * btnDelete replace the earlier ones. Both pairs send the same action strings.
     */
    init {
        binding.root.setOnFocusChangeListener { _, hasFocus -> onRootFocusChange(hasFocus) }

        binding.btnEdit.setOnClickListener { onEditClick(it) }
        binding.btnDelete.setOnClickListener { onDeleteClick(it) }

        binding.btnEdit.setOnClickListener { onEditButtonClick(it) }
        binding.btnDelete.setOnClickListener { onDeleteButtonClick(it) }

        binding.btnDetail.setOnClickListener { onShowDetailClick(it) }
        binding.btnPlay.setOnClickListener { onPlayClick(it) }
    }

    private fun onRootFocusChange(hasFocus: Boolean) {
        // Focus that lands on the row, for example from D-pad movement, is passed on to btnPlay.
        if (hasFocus) binding.btnPlay.requestFocus()
    }

    private fun onShowDetailClick(view: View?) {
        // A click that arrives before any model is bound does nothing.
        if (binding.model == null) return
        listener.invoke(binding.model!!, "SHOW_DETAIL_PLAY_LIST")
    }

    private fun onPlayClick(view: View?) {
        if (binding.model == null) return
        listener.invoke(binding.model!!, "PLAYER_PLAY_LIST")
    }

    private fun onEditClick(view: View?) {
        if (binding.model == null) return
        listener.invoke(binding.model!!, "EDIT_PLAY_LIST")
    }

    private fun onDeleteClick(view: View?) {
        if (binding.model == null) return
        listener.invoke(binding.model!!, "DELETE_PLAY_LIST")
    }

    private fun onEditButtonClick(view: View?) {
        if (binding.model == null) return
        listener.invoke(binding.model!!, "EDIT_PLAY_LIST")
    }

    private fun onDeleteButtonClick(view: View?) {
        if (binding.model == null) return
        listener.invoke(binding.model!!, "DELETE_PLAY_LIST")
    }

    // Joins the content titles, putting a small dot image before every title after the first
    @SuppressLint("UseCompatLoadingForDrawables")
    fun buildContentTitles(item: PlayListModel): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // For titles "A" and "B" this builds "A " and then "  B ". The first space of the second
        // piece is replaced by a dot image, so the result reads "A ", then a dot, then " B ".
        for ((index, data) in item.contents.withIndex()) {
            val str: SpannableString

            if (index > 0) {
                str = SpannableString("  ${data.contentTitle} ")
                val drawable =
                    binding.root.context.resources.getDrawable(R.drawable.background_point_view)
                // ImageSpan draws using the drawable's bounds, so they are set here to 8 by 8
                // pixels.
                drawable.setBounds(0, 0, 8, 8)
                // The span covers only the first space, leaving the second space as a gap before
                // the title.
                str.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                str = SpannableString("${data.contentTitle} ")
            }
            builder.append(str)
        }

        return builder
    }

    /**
     * Turns a zero-based index into a one-based label padded to two digits: 0 gives "01", 8 gives
     * "09" and 9 gives "10".
     */
    fun formatIndex(index: Int): String {
        return if (index < 9) "0${index + 1}" else "${index + 1}"
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(listSize: Int, item: PlayListModel) {
        binding.model = item
        // The last row, where position + 1 equals listSize, hides its divider.
        if (absoluteAdapterPosition + 1 == listSize) binding.divider.visibility = View.GONE
        else binding.divider.visibility = View.VISIBLE

        // Only the backgrounds change for an empty playlist; the play and detail listeners still
        // fire.
        if (item.contents.isEmpty()) {
            binding.btnPlay.background =
                binding.root.resources.getDrawable(R.drawable.background_button_item_playlist_disable)
            binding.btnDetail.background =
                binding.root.resources.getDrawable(R.drawable.background_button_item_playlist_disable)
        } else {
            binding.btnPlay.background =
                binding.root.resources.getDrawable(R.drawable.background_button_item_playlist_normal)
            binding.btnDetail.background =
                binding.root.resources.getDrawable(R.drawable.background_button_item_playlist_normal)
        }

        if (item.contents.isNotEmpty()) {
            binding.tvContents.text = buildContentTitles(item)
            binding.tvContents.setTextColor(binding.root.resources.getColor(R.color.lb_grey))
        } else {
            binding.tvContents.text =
                binding.root.resources.getString(R.string.content_play_list_empty)
            binding.tvContents.setTextColor(binding.root.resources.getColor(R.color.color_item_playlist_focus))
        }

        // The label comes from layoutPosition, while the divider check above uses
        // absoluteAdapterPosition.
        binding.tvIndex.text = formatIndex(layoutPosition)
    }

}
