/*
 * Intercepts downward focus moves in the package-time list. Returning true consumes the move;
 * every other case, including no focused child, returns false so the list keeps its default focus
 * search. Example: with 5 items, pressing down on position 4 focuses the next button, while
 * pressing down on position 2 falls through.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView

/**
 * Moves focus to the next button when pressing down on the last item of the list.
 */
class LastItemDownFocusListener(val binding: FragmentChangePackageSelectTimeBinding) :
    CustomRecyclerView.OnFocusDirectionListener {

    override fun onDirection(view: RecyclerView, direction: Int): Boolean {
        if (direction == View.FOCUS_DOWN) {
            view.findFocus()?.let { focusView ->
                return view.findContainingViewHolder(focusView)?.let { holder ->
                    if (holder.absoluteAdapterPosition == view.adapter!!.itemCount - 1) {
                        binding.buttonNext.requestFocus()
                        return@let true
                    }

                    return@let false
                } ?: false
            }
        }

        return false
    }
}
