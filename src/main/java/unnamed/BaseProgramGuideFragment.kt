package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide.ProgramGuideGridView
import vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide.timeline.ProgramGuideTimelineGridView

/**
 * The programme guide's screen (layout fragment_program_guide): the selected programme's header,
 * the time line, the channel rows of ProgramGuideGridView, a loading and an error state and the
 * jump-to-now button. The screen above it fills it (setData) and answers the clicks and
 * selections; the server-answer handlers go to the host activity, as its own calls do.
 */
abstract class BaseProgramGuideFragment<T> : ScreenTrackingFragment(), ProgramGuideView<T>, BaseView<TvodListView> {

    sealed class State {
        object Loading : State()
        object Content : State()
        data class Error(val message: String?) : State()
    }

    override lateinit var presenter: TvodListView


    /** The zone the guide's times are shown in: the device's. */
    val DISPLAY_TIMEZONE: ZoneId = ZoneId.systemDefault()

    override val DISPLAY_SHOW_PROGRESS: Boolean = true

    override val programGuideManager = ProgramGuideManager<T>()

    @get:JvmName("programGuideGridValue")
    lateinit var programGuideGrid: ProgramGuideGridView<T>

    /** False until the focus has been put into the grid for the rows shown. */
    private var focusPlaced = false

    abstract fun onScheduleClicked(channel: ProgramItem?, programGuideSchedule: ProgramGuideSchedule<T>)

    abstract fun onScheduleSelected(channel: ProgramItem?, schedule: ProgramGuideSchedule<T>?)

    /** Loads the selected day; setView also sets up the day and category selectors. */
    abstract fun requestRefresh(setView: Boolean = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_program_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        programGuideGrid = view.findViewById(R.id.programme_grid)
        val timeline = view.findViewById<ProgramGuideTimelineGridView>(R.id.programme_timeline)
        timeline.adapter = TimelineAdapter(programGuideGrid.pixelsPerMilli)
        programGuideGrid.onScrollListener = { x -> timeline.scrollBy(x - timeline.computeHorizontalScrollOffset(), 0) }
        programGuideGrid.onScheduleSelected = { channel, schedule -> onScheduleSelected(channel, schedule) }
        view.findViewById<View>(R.id.button_jump_to_live).setOnClickListener { focusNow(Math.max(programGuideGrid.selectedPosition, 0)) }
        setState(State.Loading)
        requestRefresh(true)
    }

    fun setState(state: State) {
        val view = view ?: return
        view.findViewById<View>(R.id.programme_progress).visibility = if (state is State.Loading) View.VISIBLE else View.GONE
        programGuideGrid.visibility = if (state is State.Content) View.VISIBLE else View.INVISIBLE
        val error = view.findViewById<TextView>(R.id.text_no_data_tvod)
        error.visibility = if (state is State.Error) View.VISIBLE else View.GONE
        if (state is State.Error) error.text = state.message
        if (state is State.Content) placeFocus()
    }

    /** Shows these channels and their programmes of the date. */
    fun setData(channels: List<ProgramItem>, schedules: Map<String?, List<ProgramGuideSchedule<T>>>, date: LocalDate) {
        programGuideManager.setData(channels, schedules, date, DISPLAY_TIMEZONE)
        programGuideGrid.setRows(this, programGuideManager)
        if (programGuideGrid.isShown) placeFocus()
    }

    /**
     * Once for the rows shown (again after resetFlag): the focus goes to the row the last page
     * change asked for, at the time of day last focused in the grid, or now.
     */
    private fun placeFocus() {
        if (focusPlaced || programGuideManager.channels.isEmpty()) return
        val row = Math.min(Math.max(programGuideGrid.pendingRow, 0), programGuideManager.channels.size - 1)
        programGuideGrid.pendingRow = -1
        val time = programGuideGrid.lastFocusedTimeOfDay
        focusPlaced = if (time != null) programGuideGrid.focusAt(row, programGuideManager.startUtcMillis + time) else focusNow(row)
    }

    /** Focuses the programme on now (at now's time of day on another day) in the row. */
    private fun focusNow(row: Int): Boolean {
        val now = programGuideManager.nowOnShownDay()
        programGuideGrid.scrollAll(Math.max(0, ((now - programGuideManager.startUtcMillis - HOUR) * programGuideGrid.pixelsPerMilli).toInt()))
        return programGuideGrid.focusAt(row, now)
    }

    fun setJumpToLiveButtonVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.button_jump_to_live)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** The next rows set take the focus (a new page or category). */
    fun resetFlag() {
        focusPlaced = false
    }

    override fun getProgramGuideGrid(): ProgramGuideGridView<T>? = if (::programGuideGrid.isInitialized) programGuideGrid else null

    override fun getTimelineRowScrollOffset(): Int = programGuideGrid.scrollOffset

    override fun onScheduleClickedInternal(epg: ProgramItem, view: ProgramGuideItem<T>) {
        val schedule = view.schedule ?: return
        if (schedule.isClickable) onScheduleClicked(epg, schedule)
    }

    // ---- the server's answers: the host activity handles them as it does its own ----

    private fun host(): BaseView<*> = activity() as BaseView<*>

    override fun showLoading(style: LoadingStyle) = showLoadingView()

    override fun dismissLoading(style: LoadingStyle) = dismissLoadingView()

    override fun <Z> onErrorWithThrowable(throwable: Throwable, callable: Callable<Z>) = showErrorWithQRCode(throwable, callable)

    override fun restartWhenCrashed(message: String) = host().restartWhenCrashed(message)

    override fun requireUpdateApp(message: String) = host().requireUpdateApp(message)

    override fun requireReLogin(message: String) = host().requireReLogin(message)

    override fun forceUpdateApp(message: String) = host().forceUpdateApp(message)

    override fun onServerNotSupport(message: String, callback: () -> Unit) = host().onServerNotSupport(message, callback)

    override fun reloadProfile(message: String) = host().reloadProfile(message)

    override fun onEmcApp(message: String) = host().onEmcApp(message)

    override fun onOptionalData(optional: JsonObject) {
    }

    override fun deviceDeletedByAnother(message: String) = host().deviceDeletedByAnother(message)

    /** The time line's half-hour marks, each as wide as half an hour of programme. */
    private class TimelineAdapter(private val pixelsPerMilli: Float) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 48

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val mark = LayoutInflater.from(parent.context).inflate(R.layout.layout_program_guide_time, parent, false)
            mark.layoutParams.width = (HOUR / 2 * pixelsPerMilli).toInt()
            return object : RecyclerView.ViewHolder(mark) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = String.format("%02d:%02d", position / 2, position % 2 * 30)
        }
    }

    companion object {
        private const val HOUR = 3_600_000L
    }
}
