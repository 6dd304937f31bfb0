package vn.brivinia.mytvb2c.player

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

/**
 * The row of seek stills in the players' controllers: a leanback row whose selected child the
 * controllers follow (setOnChildSelectedListener) to move the progress bar along.
 */
class PlayerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle)
