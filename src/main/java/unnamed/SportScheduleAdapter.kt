/*
 * Shows sport match schedule entries in a list. Each row is inflated as a SportScheduleItemBinding
 * and filled by the view holder's bind. bind sets the times, team names, score and penalty from
 * the model's status code and loads both team logos as circle-cropped images. Clicks on rows are
 * ignored.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SportScheduleModel

class SportScheduleAdapter(context: Context) :
    BaseListAdapter<SportScheduleItemBinding, SportScheduleModel>(
        context,
        SportScheduleDiffCallback()
    ) {
    override fun onItemClicked(item: SportScheduleModel) {
        // Clicking a schedule item does nothing.
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<SportScheduleItemBinding, SportScheduleModel> {
        // The row is not attached to parent here; the list adds the holder's view itself.
        val binding = SportScheduleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SportScheduleViewHolder(binding)
    }

    inner class SportScheduleViewHolder(binding: SportScheduleItemBinding) :
        BindingViewHolder<SportScheduleItemBinding, SportScheduleModel>(binding) {

        fun bindTimes(model: SportScheduleModel) {
            binding.timeLocal.text = model.timeLocal
            binding.matchTime.text = model.matchTime
        }

        fun bindTeamNames(model: SportScheduleModel) {
            binding.homeName.text = model.homeName
            binding.awayName.text = model.awayName
            binding.textStatus.text = model.textStatus
        }

        fun bindStatusVisibility(model: SportScheduleModel) {
            // Status 10 shows the status text in place of the local time; INVISIBLE keeps the
            // time's space so the row does not shift.
            if (model.status == 10) {
                binding.textStatus.visibility = View.VISIBLE
                binding.timeLocal.visibility = View.INVISIBLE
            } else {
                binding.textStatus.visibility = View.GONE
                binding.timeLocal.visibility = View.VISIBLE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindScore(model: SportScheduleModel) {
            // Statuses 0 and 10 show a bare dash; any other status shows both scores, e.g. 2 and 1
            // give "2 - 1".
            if (model.status == 0 || model.status == 10) {
                binding.score.text = " - "
            } else {
                binding.score.text = buildString {
                    append(model.homeScore)
                    append(" - ")
                    append(model.awayScore)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindPenalty(model: SportScheduleModel) {
            // Only status 5 shows the penalty score, wrapped in parentheses; otherwise INVISIBLE
            // keeps its space reserved.
            if (model.status == 5) {
                binding.penalty.visibility = View.VISIBLE
                binding.penalty.text = "( " + model.penScore + " )"
            } else {
                binding.penalty.visibility = View.INVISIBLE
            }
        }

        /**
         * Each logo falls back to the default avatar drawable if loading fails, and Glide replaces
         * any earlier request on a recycled view.
         */
        fun loadLogos(model: SportScheduleModel) {
            GlideApp.with(this@SportScheduleAdapter.context)
                .load(model.homeLogo)
                .error(R.drawable.ic_avatar_profile_default)
                .circleCrop()
                .into(binding.homeLogo)
            GlideApp.with(this@SportScheduleAdapter.context)
                .load(model.awayLogo)
                .error(R.drawable.ic_avatar_profile_default)
                .circleCrop()
                .into(binding.awayLogo)
        }

        /**
         * Every field and visibility is set in both branches, so recycled rows show nothing from a
         * previous item.
         */
        public override fun bind(context: Context, item: SportScheduleModel) {
            bindTimes(item)
            bindTeamNames(item)
            bindStatusVisibility(item)
            bindScore(item)
            bindPenalty(item)
            loadLogos(item)
        }
    }
}
