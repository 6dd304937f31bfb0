/*
 * ListAdapter for sports ranking rows. SportRankingDiffCallback diffs each submitted list on a
 * background executor. Each row then shows rank, team name, counts and a circular team logo. When
 * showGroup is true, the row also shows its group name on a rounded badge coloured from
 * bgColorGroup.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SportRankingModel
import java.util.concurrent.Executors

class SportRankingAdapter(private val context: Context) :
    ListAdapter<SportRankingModel, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(SportRankingDiffCallback())
            .setBackgroundThreadExecutor(DIFF_EXECUTOR)
            .build()
    ) {
    companion object {
        /**
         * A companion field, so every adapter instance shares this single diff thread and diffs
         * run one at a time.
         */
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    /**
     * Read only while binding; changing it does not redraw rows already bound until they are bound
     * again.
     */
    var showGroup: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SportRankingViewHolder).bind(this.getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SportRankingItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SportRankingViewHolder(binding)
    }

    inner class SportRankingViewHolder(val binding: SportRankingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun bindBackground(model: SportRankingModel) {
            val rect = GradientDrawable()
            rect.setFilterBitmap(true)
            rect.shape = GradientDrawable.RECTANGLE
            // A null or empty colour falls back to colorPrimary. Any other value must be in a
            // format Color.parseColor accepts, such as "#FF0000", otherwise it throws
            // IllegalArgumentException.
            if (model.bgColorGroup == null || model.bgColorGroup!!.isEmpty()) {
                rect.setColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            } else {
                rect.setColor(Color.parseColor(model.bgColorGroup))
            }
            rect.cornerRadius = 30f
            binding.groupName.background = rect
        }

        private fun bindGroupName(model: SportRankingModel) {
            if (showGroup) {
                binding.groupName.text = model.groupName
                binding.layoutGroup.visibility = View.VISIBLE
            } else {
                binding.layoutGroup.visibility = View.GONE
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: SportRankingModel) {
            bindBackground(item)
            bindGroupName(item)
            binding.teamRank.text = item.teamRank.toString()
            binding.teamName.text = item.teamName
            binding.totalCount.text = item.totalCount.toString()
            binding.goalDifference.text = item.goalDifference.toString()
            binding.integral.text = item.integral.toString()
            // A failed logo load shows ic_avatar_profile_default instead.
            GlideApp.with(context)
                .load(item.teamLogo)
                .error(R.drawable.ic_avatar_profile_default)
                .circleCrop()
                .into(binding.teamLogo)
        }
    }

    override fun submitList(list: List<SportRankingModel>?) {
        // Copying into a new ArrayList gives the differ a new instance each time, because
        // AsyncListDiffer ignores a submit of the same list object. A caller can therefore mutate
        // and resubmit its list and still get a diff. Null passes through and clears the rows.
        super.submitList(list?.let { ArrayList(it) })
    }
}
