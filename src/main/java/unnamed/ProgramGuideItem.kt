package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import pio.enf.navigatiON.R

/**
 * One programme cell of the programme guide: its title and time, as wide as the programme is
 * long. OK hands it to the guide; focus tells the guide which programme is selected. The programme
 * on the air now is activated (it looks apart) when the guide shows progress.
 */
class ProgramGuideItem<T>(context: Context) : LinearLayout(context) {
    var channel: ProgramItem? = null
        private set
    var schedule: ProgramGuideSchedule<T>? = null
        private set

    private val title: TextView
    private val time: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        isFocusable = true
        isClickable = true
        setBackgroundResource(R.drawable.player_item_background)
        val padding = resources.getDimensionPixelSize(R.dimen.program_guide_item_padding)
        setPadding(padding, 0, padding, 0)
        title = TextView(context, null, 0, R.style.ProgramGuideItemTitle)
        time = TextView(context, null, 0, R.style.ProgramGuideItemTime)
        addView(title)
        addView(time)
    }

    fun bind(channel: ProgramItem, schedule: ProgramGuideSchedule<T>, view: ProgramGuideView<T>) {
        this.channel = channel
        this.schedule = schedule
        title.text = schedule.displayTitle
        time.text = schedule.displayTime
        isActivated = view.DISPLAY_SHOW_PROGRESS && schedule.isCurrentProgram
        setOnClickListener { view.onScheduleClickedInternal(channel, this) }
    }

    /** Whether this cell covers the time. */
    fun covers(timeMillis: Long): Boolean {
        val s = schedule ?: return false
        return timeMillis >= s.startsAtMillis && timeMillis < s.endsAtMillis
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        title.isSelected = gainFocus
    }
}
