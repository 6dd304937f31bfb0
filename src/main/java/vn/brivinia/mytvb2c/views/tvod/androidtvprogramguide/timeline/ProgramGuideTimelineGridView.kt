package vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal, non-focusable [RecyclerView] that shows the program guide timeline.
 */
class ProgramGuideTimelineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun setItemViewCacheSize(size: Int) {
        super.setItemViewCacheSize(size)
    }

    init {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            // Consume focus requests so the timeline never scrolls to a focused child
            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: RecyclerView.State,
                child: View,
                focused: View?
            ): Boolean {
                return true
            }
        }
        // Keeps D-pad focus from landing on the timeline itself.
        isFocusable = false
        // With a cache size of zero, off-screen timeline items skip the view cache and go straight
        // to the recycled pool.
        setItemViewCacheSize(0)
    }

}
