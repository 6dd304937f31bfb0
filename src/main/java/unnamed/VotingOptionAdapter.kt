/*
 * Adapter that lists voting choices as text rows or image tiles, with one type chosen for the
 * whole list by the numeric question type. updateData stores the type and submits a copied list,
 * which ListAdapter diffs before rebinding rows. Each bind paints the selected state, gives focus
 * to the selected choice or, when none is selected, to the row at selectedPosition, and routes
 * clicks to onOptionListener with the bound position.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.VotingModel

/**
 * Diffing runs on a single-thread executor shared by all instances of this adapter, so list diffs
 * are computed one at a time and off the main thread.
 */
class VotingOptionAdapter(
    private val context: Context,
    private var typeQuestion: String,
    private val onOptionListener: (option: VotingModel.Choice, position: Int) -> Unit
) : ListAdapter<VotingModel.Choice, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<VotingModel.Choice>(VotingChoiceDiffCallback()).setBackgroundThreadExecutor(
        DIFF_EXECUTOR
    ).build()
) {

    /**
     * Fallback focus target used only while no choice is selected; it is set by onSelectOption and
     * read on later binds.
     */
    private var selectedPosition: Int = 0

    inner class TextOptionViewHolder(private val binding: TextOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The label's leading icon shows the active vote drawable for a selected choice and the
         * plain one otherwise.
         */
        fun bind(item: VotingModel.Choice, position: Int) {
            this.binding.model = item
            this.binding.label.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, if (item.isSelected) R.drawable.ic_vote_active else
                        R.drawable.ic_vote
                ), null, null, null
            )
            // checkSelected scans the whole current list on each bind. When a selection exists,
            // only that row asks for focus; when none exists, the row at selectedPosition does.
            if (!checkSelected() && position == selectedPosition) {
                binding.root.requestFocus()
            }
            if (item.isSelected) {
                binding.root.requestFocus()
            }
            binding.root.setOnClickListener { onOptionListener(item, position) }
        }
    }

    inner class ImageOptionViewHolder(val binding: ImageOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: VotingModel.Choice, position: Int) {
            this.binding.model = item
            this.binding.label.background =
                if (item.isSelected) ContextCompat.getDrawable(
                    context,
                    R.drawable.background_option_image_voting_selected
                ) else ContextCompat.getDrawable(context, R.drawable.background_option_image_voting)
            // Text color follows focus: focused and selected uses the activated color, focused and
            // unselected uses black, and unfocused uses white.
            this.binding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (item.isSelected)
                        this.binding.label.setTextColor(ContextCompat.getColor(context, R.color.color_item_activated))
                    else
                        this.binding.label.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                } else {
                    this.binding.label.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                }
            }
            if (!checkSelected() && position == selectedPosition) {
                binding.root.requestFocus()
            }
            if (item.isSelected) {
                binding.root.requestFocus()
            }
            // A failure while starting the Glide load is only printed, so binding still reaches
            // the click listener below.
            try {
                GlideApp.with(context)
                    .load(item.choiceImage).circleCrop().into(this.binding.image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.binding.root.setOnClickListener { view ->
                onItemClick(item, position, view)
            }
        }
    }

    /**
     * The clicked view is not used; the choice and its bind-time position go straight to
     * onOptionListener.
     */
    private fun onItemClick(item: VotingModel.Choice, position: Int, view: View) {
        onOptionListener(item, position)
    }

    fun checkSelected(): Boolean {
        for (item in currentList) {
            if (item.isSelected) return true
        }
        return false
    }

    /**
     * Every position gets the same type, parsed from typeQuestion: "0" makes text rows, "1" makes
     * image rows, and a non-numeric string throws NumberFormatException.
     */
    override fun getItemViewType(position: Int): Int {
        return typeQuestion.toInt()
    }

    fun onSelectOption(position: Int) {
        selectedPosition = position
    }

    fun getOptionsSelected(): VotingModel.Choice? {
        return currentList.firstOrNull { it.isSelected}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when (holder.itemViewType) {
            0 -> {
                (holder as TextOptionViewHolder).bind(getItem(position), position)
            }

            1 -> {
                (holder as ImageOptionViewHolder).bind(getItem(position), position)
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val binding = TextOptionBinding.inflate(layoutInflater, parent, false)
                TextOptionViewHolder(binding)
            }

            1 -> {
                val binding = ImageOptionBinding.inflate(layoutInflater, parent, false)
                ImageOptionViewHolder(binding)
            }

            else -> {
                // Any view type other than 0 or 1 ends here with NullPointerException before a
                // holder exists.
                throw NullPointerException()
            }
        }
    }

    override fun submitList(list: List<VotingModel.Choice>?) {
        // Copying hands ListAdapter a new list instance on every call. Resubmitting the same list
        // object, even one changed in place, is then diffed instead of being skipped as identical.
        super.submitList(list?.toMutableList())
    }

    fun updateData(data: List<VotingModel.Choice>, typeQuestion: String) {
        // The type is stored before submitting, so view types computed for the new list use it.
        this.typeQuestion = typeQuestion
        submitList(data)
    }

    companion object {
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
