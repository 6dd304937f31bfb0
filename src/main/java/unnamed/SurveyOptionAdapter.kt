/*
 * Binds survey options to rows, drawn as radio choices when typeQuestion is "1" and as checkboxes
 * otherwise. A row click only reports the item and position to optionListener. Selection changes
 * once the caller passes the click back to onSelectOption, which updates the isSelected flags and
 * refreshes the rows. optionsSelected and countOptionsSelected read those flags back, and
 * updateData replaces the options and the question type together.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.brivinia.mytvb2c.model.OptionSurveyModel

class SurveyOptionAdapter(
    private val context: Context,
    data: List<OptionSurveyModel>,
    typeQuestion: String,
    private val optionListener: (item: OptionSurveyModel, position: Int) -> Unit
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<SurveyOptionAdapter.OptionViewHolder>() {

    /**
     * Only the list is copied; the option objects are shared with the caller, so isSelected
     * changes are visible on the caller's models too.
     */
    private val options = mutableListOf<OptionSurveyModel>()
    var typeQuestion: String = ""
        private set

    init {
        options.addAll(data)
        this.typeQuestion = typeQuestion
    }

    fun updateData(data: List<OptionSurveyModel>, typeQuestion: String) {
        this.typeQuestion = typeQuestion
        options.clear()
        options.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    /**
     * Using the position as the view type gives each row its own type, so a holder is never reused
     * for a different position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = SurveyOptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val options = options[position]
        holder.bind(options, position)
    }

    /**
     * Builds a new list on each read, so changing it does not touch the adapter.
     */
    val optionsSelected: MutableList<OptionSurveyModel> get() {
        val results = mutableListOf<OptionSurveyModel>()
        options.forEach {
            if (it.isSelected) {
                results.add(it)
            }
        }
        return results;
    }

    val countOptionsSelected: Int get() {
        return options.count { it.isSelected };
    }

    /**
     * For type "1", matching is by questionChoiceId and position is ignored. With options A, B and
     * C, selecting B's id leaves only B selected, and any duplicates of that id also become
     * selected. Otherwise only the item at position flips and optionId is ignored.
     */
    fun onSelectOption(optionId: String, position: Int) {
        if (typeQuestion == "1") {
            options.forEach {
                it.isSelected = it.questionChoiceId == optionId
            }
            notifyDataSetChanged()
        } else {
            options[position].isSelected = !options[position].isSelected
            notifyItemChanged(position)
        }
    }

    inner class OptionViewHolder(private val binding: SurveyOptionItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OptionSurveyModel, position: Int) {
            binding.model = item
            // The position is captured at bind time, which matches the rows because
            // getItemViewType keeps each holder tied to one position.
            binding.root.setOnClickListener {
                onItemClick(item, position)
            }
            if (typeQuestion == "1") {
                bindSingleChoice(item)
            } else {
                bindMultiChoice(item)
            }

        }

        private fun onItemClick(item: OptionSurveyModel, position: Int) {
            optionListener.invoke(item, position)
        }

        /**
         * Hides the radio icons and always shows the normal choice layout, so choiceType "2" gets
         * no special layout here.
         */
        fun bindMultiChoice(srItem: OptionSurveyModel) {
            binding.checkboxChecked.visibility = if (srItem.isSelected) View.VISIBLE else View.GONE
            binding.checkboxCheckedHighlight.visibility = if (srItem.isSelected) View.VISIBLE else View.GONE

            binding.checkboxUnchecked.visibility = if (srItem.isSelected) View.GONE else View.VISIBLE


            binding.radioChecked.visibility = View.GONE
            binding.radioCheckedHighlight.visibility = View.GONE
            binding.radioUnchecked.visibility = View.GONE

            binding.layoutChoice.visibility = View.VISIBLE
            binding.layoutOtherChoice.visibility = View.GONE
        }

        fun bindSingleChoice(item: OptionSurveyModel) {
            if (item.isSelected) {
                // The selected row takes focus whenever it is bound, so after a full refresh focus
                // lands on the selected option.
                binding.root.requestFocus()
            }
            // For choiceType "2", the other-answer layout shows answerOther once selected and
            // choiceText before that.
            if (item.choiceType == "2") {
                binding.layoutChoice.visibility = View.GONE
                binding.layoutOtherChoice.visibility = View.VISIBLE
                binding.textOtherAnswer.text =
                    if (item.isSelected) item.answerOther else item.choiceText
            } else {
                binding.layoutChoice.visibility = View.VISIBLE
                binding.layoutOtherChoice.visibility = View.GONE
            }

            binding.radioChecked.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.radioCheckedHighlight.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.radioUnchecked.visibility = if (item.isSelected) View.GONE else View.VISIBLE

            binding.checkboxChecked.visibility = View.GONE
            binding.checkboxCheckedHighlight.visibility = View.GONE
            binding.checkboxUnchecked.visibility = View.GONE
        }
    }
}
