/*
 * Tells DiffUtil how to compare voting choices: identity by questionChoiceId, contents by
 * selection state only.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import vn.brivinia.mytvb2c.model.VotingModel

class VotingChoiceDiffCallback : DiffUtil.ItemCallback<VotingModel.Choice>() {
    override fun areItemsTheSame(
        oldItem: VotingModel.Choice,
        newItem: VotingModel.Choice
    ): Boolean {
        return oldItem.questionChoiceId == newItem.questionChoiceId
    }

    override fun areContentsTheSame(
        oldItem: VotingModel.Choice,
        newItem: VotingModel.Choice
    ): Boolean {
        // Other fields are ignored, so a choice whose other fields change while its selection
        // stays the same gets no change update.
        return oldItem.isSelected == newItem.isSelected
    }
}
