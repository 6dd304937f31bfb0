/*
 * Draws separator lines between the items of a RecyclerView that uses a LinearLayoutManager, in
 * either orientation. getItemOffsets reserves a gap the size of the drawable's intrinsic height or
 * width before each item past position 0. onDrawOver then paints the drawable into that gap after
 * the children are drawn, so it sits on top of them. Both methods read the orientation through
 * getOrientation, which throws for any other layout manager. A null divider turns both methods
 * off.
 */
package vn.brivinia.mytvb2c.helper

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//Lóp DividerItemDecoration dùng để ngăn cách các Item của RecyclerView
class DividerItemDecoration(var divider: Drawable?) : RecyclerView.ItemDecoration() {
    /**
     * When true, the draw loop starts at visible child 0, so a divider is also painted just above
     * the first visible item.
     */
    var drawFirstDivider: Boolean = false
    /**
     * When true, one extra divider is painted just past the last visible child's bottom or right
     * margin.
     */
    var drawLastDivider: Boolean = false

    //Laay huong cua RecyclerView
    fun getOrientation(parent: RecyclerView): Int {
        if(parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
        val layoutManager = parent.layoutManager as LinearLayoutManager
        return layoutManager.orientation
    }

    //lay thong tin bien cua tung Item
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no drawable, the offsets stay as super left them.
        divider ?: return

        // This is the item's adapter position, so the check below compares against the whole list
        // and not the visible index.
        val childPosition = parent.getChildPosition(view)
        //bo qua neu la Item dau tien
        if(childPosition < 1) {
            return
        }

        if(getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // A 2px-high drawable pushes each item after the first down by 2px.
            outRect.top = divider!!.intrinsicHeight
        } else {
            outRect.left = divider!!.intrinsicWidth
        }
    }

    //Ve duong ngan cach giua cac Item tren RecyclerView
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Reading the var once into a val keeps a non-null drawable for the rest of the method.
        val localDivider = divider ?: run {
            super.onDrawOver(c, parent, state)
            return
        }

        val orientation = getOrientation(parent)
        val childCount = parent.childCount
        // One Rect is reused for every draw: the cross-axis edges set below stay fixed, and the
        // loop rewrites the other two edges for each child.
        val bounds = Rect()
        val size: Int
        if(orientation == LinearLayoutManager.VERTICAL) {
            size = localDivider.intrinsicHeight
            bounds.left = parent.paddingLeft
            bounds.right = parent.width - parent.paddingRight
        } else {
            size = localDivider.intrinsicWidth
            bounds.top = parent.paddingTop
            bounds.bottom = parent.height - parent.paddingBottom
        }

        // Starting at 1 skips the edge before the first visible child unless drawFirstDivider asks
        // for it.
        val startIndex = if(!drawFirstDivider) 1 else 0
        for(i in startIndex until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if(orientation == LinearLayoutManager.VERTICAL) {
                // Ends above the top margin, e.g. top 100, margin 8, height 2 gives 90..92.
                bounds.bottom = child.top - params.topMargin
                bounds.top = bounds.bottom - size
            } else {
                bounds.right = child.left - params.leftMargin
                bounds.left = bounds.right - size
            }
            localDivider.bounds = bounds
            localDivider.draw(c)
        }

        if(drawLastDivider && childCount > 0) {
            val child = parent.getChildAt(childCount - 1)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if(orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the bottom margin: bottom 300, margin 8 and height 2 give 308..310.
                bounds.top = child.bottom + params.bottomMargin
                bounds.bottom = bounds.top + size
            } else {
                bounds.left = child.right + params.rightMargin
                bounds.right = bounds.left + size
            }
            localDivider.bounds = bounds
            localDivider.draw(c)
        }
    }
}
