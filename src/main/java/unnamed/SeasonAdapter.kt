/*
 * RecyclerView adapter that shows each MovieDetailModel as a "Season N" label and reports clicks
 * with the adapter position and item. Binding sets the label's background from the item's checked
 * flag and the view's focus. It also installs a focus listener that keeps the background in step
 * as focus moves.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.MovieDetailModel

class SeasonAdapter(
    private val context: Context,
    data: List<MovieDetailModel>,
    private val listener: (position: Int, item: MovieDetailModel) -> Unit
):RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    /**
     * Readable from outside but only reassignable inside this class; the constructor list is held
     * by reference.
     */
    var data: List<MovieDetailModel> = data
        private set

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(
            SeasonItemBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    inner class SeasonViewHolder(val binding: SeasonItemBinding): RecyclerView.ViewHolder(binding.root){
        @SuppressLint("SetTextI18n")
        fun bind(item: MovieDetailModel){
            val view = itemView
            binding.root.apply {
                this.text = "Season ${item.detail.seasonNumber}"
                // At bind time checked wins over focus, so a checked, focused item shows the
                // checked background.
                background = if (item.isChecked){
                    ContextCompat.getDrawable(view.context, R.drawable.background_item_season_checked)
                }
                else if (view.isFocused){
                    ContextCompat.getDrawable(view.context, R.drawable.background_item_season_focus)
                }
                else{
                    null
                }
                // Here the order flips and focus wins: a focused checked item shows the focus
                // drawable, and losing focus restores the checked drawable or clears the
                // background.
                view.setOnFocusChangeListener { v, hasFocus ->
                    background = if (hasFocus){
                        ContextCompat.getDrawable(view.context, R.drawable.background_item_season_focus)
                    } else if (item.isChecked){
                        ContextCompat.getDrawable(view.context, R.drawable.background_item_season_checked)
                    }
                    else{
                        null
                    }
                }
                // Each bind replaces both listeners, so they capture the item last bound to this
                // holder. adapterPosition is read at click time, not at bind time.
                view.setOnClickListener {
                    listener(adapterPosition, item)
                }
            }
        }
    }
}
