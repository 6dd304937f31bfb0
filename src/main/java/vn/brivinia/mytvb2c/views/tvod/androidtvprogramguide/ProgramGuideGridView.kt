package vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import pio.enf.navigatiON.R
import unnamed.ProgramGuideItem
import unnamed.ProgramGuideManager
import unnamed.ProgramGuideSchedule
import unnamed.ProgramGuideView
import unnamed.ProgramItem
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import unnamed.loadImageUri

/**
 * The programme grid of the programme guide: one row a channel (its number, logo and name, then
 * its programmes along a time line as wide as they are long). All rows and the time line above
 * scroll sideways together. Up and down go to the programme of the next row at the same time; at
 * the first or last row they ask onFocusDirectionListener first (the guide pages its channels).
 */
class ProgramGuideGridView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface FocusDirectionListener {
        /** True when the move was taken (the grid keeps its focus until new rows come). */
        fun onDirection(view: ProgramGuideGridView<*>, direction: Int): Boolean
    }

    var onFocusDirectionListener: FocusDirectionListener? = null

    /** Called with the channel and programme of a cell that takes the focus. */
    var onScheduleSelected: ((ProgramItem, ProgramGuideSchedule<T>?) -> Unit)? = null

    /** Called with the rows' sideways offset in pixels whenever it changes. */
    var onScrollListener: ((Int) -> Unit)? = null

    /** Pixels a millisecond of programme takes. */
    val pixelsPerMilli: Float = resources.getDimension(R.dimen.program_guide_hour_width) / 3_600_000f

    var scrollOffset = 0
        private set

    /** The start of the programme last focused, from its day's start (kept across pages and days). */
    var lastFocusedTimeOfDay: Long? = null
        private set

    /** The row to take the focus when the rows are set next (after a page change). */
    var pendingRow = -1

    private var manager: ProgramGuideManager<T>? = null
    private var syncing = false

    init {
        orientation = VERTICAL
    }

    /** The row holding the focus, or -1. */
    val selectedPosition: Int
        get() {
            val focused = findFocus() ?: return -1
            for (i in 0 until childCount) if (isAncestor(getChildAt(i), focused)) return i
            return -1
        }

    /** The programme cell with the focus, or null. */
    @Suppress("UNCHECKED_CAST")
    val focusedItem: ProgramGuideItem<T>?
        get() = findFocus() as? ProgramGuideItem<T>

    fun setRows(view: ProgramGuideView<T>, manager: ProgramGuideManager<T>) {
        this.manager = manager
        removeAllViews()
        for (channel in manager.channels) addView(buildRow(view, manager, channel))
        // once laid out (a strip not yet measured cannot scroll), at the offset then current
        post { scrollAll(scrollOffset) }
    }

    private fun buildRow(view: ProgramGuideView<T>, manager: ProgramGuideManager<T>, channel: ProgramItem): View {
        val row = LayoutInflater.from(context).inflate(R.layout.layout_program_guide_row, this, false)
        row.findViewById<TextView>(R.id.channel_order).text = channel.sortOrder ?: ""
        row.findViewById<TextView>(R.id.channel_name).text = channel.name
        row.findViewById<CustomImageView>(R.id.channel_logo_value).loadImageUri(channel.imageUrl, "1", null, null, 0f, "all", false)
        val cells = row.findViewById<LinearLayout>(R.id.programme_row)
        var at = manager.startUtcMillis
        for (schedule in manager.getSchedules(channel.id)) {
            if (schedule.startsAtMillis > at) cells.addView(View(context), width(schedule.startsAtMillis - at), LayoutParams.MATCH_PARENT)
            val item = ProgramGuideItem<T>(context)
            item.bind(channel, schedule, view)
            item.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    lastFocusedTimeOfDay = schedule.startsAtMillis - manager.startUtcMillis
                    onScheduleSelected?.invoke(channel, item.schedule)
                }
            }
            cells.addView(item, width(schedule.duration), LayoutParams.MATCH_PARENT)
            at = schedule.endsAtMillis
        }
        val scroller = row.findViewById<HorizontalScrollView>(R.id.programme_scroll)
        scroller.setOnScrollChangeListener { _, x, _, _, _ -> if (!syncing) scrollAll(x) }
        return row
    }

    private fun width(millis: Long): Int = Math.max(1, (millis * pixelsPerMilli).toInt())

    /** Scrolls every row (and, through the listener, the time line) to x. */
    fun scrollAll(x: Int) {
        syncing = true
        scrollOffset = x
        for (i in 0 until childCount) getChildAt(i).findViewById<HorizontalScrollView>(R.id.programme_scroll)?.scrollTo(x, 0)
        syncing = false
        onScrollListener?.invoke(x)
    }

    /** Focuses the programme of the row on at the time; false when the row has none. */
    fun focusAt(row: Int, timeMillis: Long): Boolean {
        val cell = cellAt(row, timeMillis) ?: return false
        return cell.requestFocus()
    }

    @Suppress("UNCHECKED_CAST")
    private fun cellAt(row: Int, timeMillis: Long): ProgramGuideItem<T>? {
        if (row !in 0 until childCount) return null
        val cells = getChildAt(row).findViewById<LinearLayout>(R.id.programme_row)
        var last: ProgramGuideItem<T>? = null
        for (i in 0 until cells.childCount) {
            val cell = cells.getChildAt(i) as? ProgramGuideItem<T> ?: continue
            if (cell.covers(timeMillis)) return cell
            if (cell.schedule!!.startsAtMillis <= timeMillis || last == null) last = cell
        }
        return last
    }

    /** The time at the left edge of the rows' visible part. */
    private fun visibleStart(): Long = (manager?.startUtcMillis ?: 0L) + (scrollOffset / pixelsPerMilli).toLong()

    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused != null && (direction == FOCUS_UP || direction == FOCUS_DOWN)) {
            val row = selectedPosition
            if (row >= 0) {
                val edge = if (direction == FOCUS_UP) row == 0 else row == childCount - 1
                if (edge && onFocusDirectionListener?.onDirection(this, direction) == true) {
                    pendingRow = if (direction == FOCUS_UP) Int.MAX_VALUE else 0
                    return focused
                }
                val start = focusedItem?.schedule?.startsAtMillis ?: visibleStart()
                val next = cellAt(if (direction == FOCUS_UP) row - 1 else row + 1, Math.max(start, visibleStart()))
                if (next != null) return next
            }
        }
        return super.focusSearch(focused, direction)
    }

    private fun isAncestor(parent: View, child: View): Boolean {
        var v: View? = child
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? View
        }
        return false
    }
}
