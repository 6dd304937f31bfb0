/*
 * Shows a row of navigation steps in a RecyclerView. Each NavTab is drawn as a title and a step
 * icon, in white with its active icon when active or in black with its inactive icon otherwise.
 * Every step except the last also shows a next arrow. The adapter keeps the list it was given
 * rather than a copy, so later changes to that list show up as the count and items.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class StepAdapter(mContext: Context, data: MutableList<NavTab>) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {
    private val context: Context = mContext
    private var items: MutableList<NavTab> = data


    override fun getItemCount(): Int {
        return items.size

    }

    fun getMContext(): Context {
        return context
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // The last position is derived from the list size: with three items, only position 2 gets
        // isLast true and so hides its arrow.
        holder.init(items[position], position == items.size - 1)
    }


    inner class StepViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var titleView = itemView.findViewById<CustomTextView>(R.id.title_step)
        var nextIcon = itemView.findViewById<ImageView>(R.id.icon_next)
        var stepIcon = itemView.findViewById<ImageView>(R.id.icon_step)

        fun init(item: NavTab, isLast: Boolean) {

            if (item.isActive) {
                titleView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                stepIcon.setImageResource(item.iconStepActive)
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                stepIcon.setImageResource(item.iconStepInActive)
            }
            titleView.text = item.title
            if (isLast) {
                nextIcon.visibility = View.GONE
            } else {
                // VISIBLE is set explicitly because a recycled holder may still have GONE from an
                // earlier last position.
                nextIcon.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // The parent is passed only for layout parameters, with attach set to false, because the
        // RecyclerView attaches the item view itself.
        return StepViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_item_base_support_register_cancel_step, parent, false)
        )
    }
}
