/*
 * DiffUtil rules for sport ranking rows: rows are matched by id and count as unchanged when goal
 * difference, integral and total count are all equal.
 */
package unnamed

import vn.brivinia.mytvb2c.model.SportRankingModel
import androidx.recyclerview.widget.DiffUtil

class SportRankingDiffCallback : DiffUtil.ItemCallback<SportRankingModel>() {
    /**
     * Fields other than these three are not compared, so a change only in them does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: SportRankingModel, newItem: SportRankingModel): Boolean {
        return oldItem.goalDifference == newItem.goalDifference
                && oldItem.integral == newItem.integral
                && oldItem.totalCount == newItem.totalCount
    }

    override fun areItemsTheSame(oldItem: SportRankingModel, newItem: SportRankingModel): Boolean {
        return oldItem.id == newItem.id
    }

}
