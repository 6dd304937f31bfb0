/*
 * Shows a paged, day-by-day catch-up programme grid inside a ConstraintLayout group. setTvodModel
 * copies the model's day list and replay window (tvodHour). initialize binds the child views and
 * the day buttons. show picks today's day, marks each programme's status and draws it through
 * updateDaySchedule. Drawing cuts a day into pages of eight items, padded with empty Data entries,
 * and hands them to one ScheduleAdapter that is created once and then refilled. Left and right
 * presses at a page edge turn into page changes, and a click on a replayable item calls the
 * registered listener with that item and the one after it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.ScheduleV2Model
import vn.brivinia.mytvb2c.model.TvodModel

class TvodScheduleController(
    private val context: Context,
    private val groupTvod: ConstraintLayout
) {

    /**
     * Child views found by initialize; they are lateinit, so any method that touches them before
     * initialize has run throws.
     */
    private lateinit var headerTvod: ConstraintLayout
    private lateinit var buttonPrev: CustomImageView
    private lateinit var buttonNext: CustomImageView
    private lateinit var textViewDate: CustomTextView
    private lateinit var scheduleRecycler: CustomHorizontalGridView
    private lateinit var textViewNoData: CustomTextView

    /**
     * Backing flag for isShow; show and hide check it, so a repeated call does nothing.
     */
    private var visible = false



    /**
     * Position within the whole day that gets focus on today's view; updateDaySchedule sets it to
     * selectedPosition or the current programme, clamped to at least 0.
     */
    var focusIndex = 0
    /**
     * Whether a right or left press at a page edge may load another page; set by updateDaySchedule
     * and updated by the focus direction listener.
     */
    var canScrollForward = false
    var canScrollBackward = false
    /**
     * One-based page of eight items; page p covers day items (p-1)*8 until p*8.
     */
    var pageIndex = 1
    /**
     * Adapter position of the last clicked item, reused as the focus slot when the day is redrawn;
     * day changes and reset set it back to 0.
     */
    var selectedPosition = 0

    /**
     * Only tested for null by hasSchedule; the click callback reads its past and future messages.
     */
    var tvodModel: TvodModel? = null
    /**
     * Working copy of the model's days; dayIndex indexes into it.
     */
    private var schedules = mutableListOf<ScheduleV2Model>()

    private var dayIndex = 0

    /**
     * Replay window in hours; 0 makes the click callback ignore every click, and
     * updateProgrammeStatus uses it to choose between status 4 and 0.
     */
    private var tvodHour = 0

    /**
     * Receives the clicked programme and the programme after it, which can be null at the end of
     * the last day.
     */
    private var tvodClickListener: ((ScheduleV2Model.Data, ScheduleV2Model.Data?) -> Unit)? = null

    /**
     * Stops at index 0; page and selection are reset so the new day opens at its first page and
     * first slot.
     */
    private fun moveToPreviousDay(view: View?) {
        if (dayIndex == 0) return
        dayIndex--
        selectedPosition = 0
        pageIndex = 1
        updateDaySchedule()
    }

    /**
     * Same as moveToPreviousDay in the other direction, stopping at the last index of schedules.
     */
    private fun moveToNextDay(view: View?) {
        if (dayIndex == schedules.size - 1) return
        dayIndex++
        selectedPosition = 0
        pageIndex = 1
        updateDaySchedule()
    }

    /**
     * The selection is set first, so the grid knows the position even when the row has no bound
     * view holder yet and no view gets focus.
     */
    private fun focusScheduleItem(position: Int) {
        scheduleRecycler.selectedPosition = position
        val itemView = scheduleRecycler.findViewHolderForAdapterPosition(position)?.itemView
        itemView?.requestFocus()
    }

    /**
     * Only today's dayIndex is checked against the clock; any other day returns 0. The result can be -1
     * when the first programme starts after now, and the caller clamps that to 0. Example: at
     * 14:30 (870 min), with starts 14:00 and 15:00, 15:00 (900) is the first later start, so index
     * 0 is returned.
     */
    private fun findCurrentProgrammeIndex(): Int {
        if (dayIndex != findTodayIndex()) return 0

        try {
            val scheduleModel = schedules[dayIndex]

            // Now becomes minutes since midnight, e.g. 09:05 gives 545, matching how each timeText
            // is converted below.
            val currentTime = DateFormatter.convertMilisecToString(
                "HH:mm", AppConfigStore.getCurrentTime()
            )

            val parts = currentTime.split(":")
            val minute = (parts[0].toInt() * 60) + parts[1].toInt()

            // the current programme is the one before the first that starts later than now
            scheduleModel.scheduleContentModelList.forEachIndexed { index, data ->
                val startPart = data.timeText.split(":")
                val startInMinutes = (startPart[0].toInt() * 60) + startPart[1].toInt()
                if (startInMinutes > minute) {
                    return index - 1
                }
            }

            // No later start was found, so the last programme of the day is the running one.
            return scheduleModel.scheduleContentModelList.size - 1
        } catch (e: Exception) {
            // A timeText or time string not in HH:mm form throws in split or toInt and ends here
            // with index 0.
            e.printStackTrace()
            return 0
        }

    }

    /**
     * Matches the current time, formatted with the yyyy-MM-dd pattern, against each scheduleDate;
     * an unmatched date falls back to 0, the first day.
     */
    private fun findTodayIndex(): Int {
        val currentDate =
            "yyyy-MM-dd".toDateTimeFormat().format(Date(AppConfigStore.getCurrentTime()))

        return schedules.indexOfFirst { it.scheduleDate == currentDate }.takeIf { it != -1 } ?: 0
    }

    /**
     * Returns the first item whose day date and timeText both match, or null. The return inside
     * forEach leaves the whole function, because forEach is inline.
     */
    fun findCurrentProgramme(date: String, timeText: String): ScheduleV2Model.Data? {
        var res: ScheduleV2Model.Data? = null
        schedules.forEach {
            if (it.scheduleDate == date) {
                it.scheduleContentModelList.forEach { item ->
                    if (item.timeText == timeText) {
                        res = item
                        return res
                    }
                }
            }
        }

        return res
    }

    /**
     * Finds data by date and timeText, then steps to the item after it, moving to the first item
     * of the next index in schedules when data is the last of its day. Returns null for null
     * input, or when data is the final item of the final day.
     */
    fun findNextProgramme(data: ScheduleV2Model.Data?): ScheduleV2Model.Data? {
        var nextProgramme: ScheduleV2Model.Data? = null

        if (data == null) {
            return null
        }

        // falls back to the first programme of the first day when the date is not found
        var dayIndex = 0
        var index = 0
        for (index0 in schedules.indices) {
            val dailyEPGs = schedules[index0].scheduleContentModelList

            if (schedules[index0].scheduleDate == data.date) {
                dayIndex = index0
                // If the timeText is absent from the matching day, the loop ends on the last
                // index, so the result moves on to the next day.
                for (index1 in dailyEPGs.indices) {
                    index = index1
                    if (dailyEPGs[index1].timeText == data.timeText) break
                }

                break
            }

        }

        // Example: day 0 holds 10 items and the match is index 9, so the result is schedules[1]
        // item 0.
        if (index == schedules[dayIndex].scheduleContentModelList.size - 1) {
            if (dayIndex == schedules.size - 1) return null

            nextProgramme = schedules[dayIndex + 1].scheduleContentModelList[0]
        } else {
            nextProgramme = schedules[dayIndex].scheduleContentModelList[index + 1]
        }

        return nextProgramme
    }

    /**
     * Pages at the grid edges: slots 0..3 are taken as the first group of four and 4..7 as the
     * second. A left press in the first group loads the previous page and focuses slot 7. A right
     * press in the second group loads the next page, padded to eight, and focuses slot 0.
     * Returning true consumes the press; false lets the grid move focus itself. The listener is
     * set again on each redraw with that day's list.
     */
    private fun attachFocusDirectionListener(items: List<ScheduleV2Model.Data>) {
        scheduleRecycler.setOnFocusDirectionListener { recyclerView, direction ->
            val selectedPosition = recyclerView.selectedPosition
            if (direction == View.FOCUS_LEFT && canScrollBackward && selectedPosition in 0..3) {
                pageIndex--
                canScrollForward = true
                canScrollBackward = pageIndex > 1
                val schedulesBefore = mutableListOf<ScheduleV2Model.Data>()
                // Example: going back from page 3 to 2 copies items 8 until 16. Earlier pages are
                // always full, so no padding is needed.
                schedulesBefore.addAll(items.subList((pageIndex - 1) * 8, pageIndex * 8))

                setScheduleItems(schedulesBefore, 7)

                return@setOnFocusDirectionListener true
            } else if (direction == View.FOCUS_RIGHT && canScrollForward && selectedPosition in 4..7) {

                canScrollBackward = true
                pageIndex += 1
                val end: Int

                // Example: 20 items, moving to page 3: 24 is not below 20, so end is 20. Items
                // 16..19 fill four slots, four empty Data fill the rest, and canScrollForward
                // turns off.
                if (pageIndex * 8 < items.size) {
                    end = pageIndex * 8
                    canScrollForward = true
                } else {
                    end = items.size
                    canScrollForward = false
                }

                val schedulesNext = mutableListOf<ScheduleV2Model.Data>()
                schedulesNext.addAll(items.subList((pageIndex - 1) * 8, end))

                while (schedulesNext.size < 8) {
                    schedulesNext.add(ScheduleV2Model.Data("", ""))
                }

                setScheduleItems(schedulesNext, 0)
                return@setOnFocusDirectionListener true
            }

            return@setOnFocusDirectionListener false
        }
    }

    /**
     * True even for a model whose schedule list is empty.
     */
    fun hasSchedule(): Boolean {
        return tvodModel != null
    }

    fun hide() {
        if (visible.not()) return
        visible = false
        groupTvod.visibility = View.GONE

    }

    /**
     * The adapter is built on the first call, with the tvodHour value at that moment. Later calls
     * only swap its data and notify it. Focus is posted so that it runs after the grid has handled
     * the new data.
     */
    private fun setScheduleItems(list: List<ScheduleV2Model.Data>, position: Int = 0) {
        if (scheduleRecycler.adapter == null) {
            scheduleRecycler.adapter = ScheduleAdapter(context, list, tvodHour) { itemPosition, scheduleContentModel, data ->
                if (tvodHour == 0) {
                    return@ScheduleAdapter
                }

                if (scheduleContentModel.status == 0) {
                    Toast.makeText(context, tvodModel!!.messagePast, Toast.LENGTH_SHORT).show()
                    return@ScheduleAdapter
                } else if (scheduleContentModel.status == 2) {
                    Toast.makeText(context, tvodModel!!.messageFuture, Toast.LENGTH_SHORT).show()
                    return@ScheduleAdapter
                }

                // When the adapter passes no following item, the first programme of the next index
                // in schedules is used, or null when dayIndex is the last.
                var next = data
                if (data == null) {
                    next = if (dayIndex == schedules.size - 1) null else schedules.get(dayIndex + 1).scheduleContentModelList[0]
                }
                // Stored so that a later redraw puts focus back on the clicked slot.
                this.selectedPosition = itemPosition
                tvodClickListener?.invoke(scheduleContentModel, next)

            }
        } else {
            val scheduleAdapter = scheduleRecycler.adapter as ScheduleAdapter
            scheduleAdapter.data = list
            scheduleAdapter.notifyDataSetChanged()
        }

        scheduleRecycler.post {
            focusScheduleItem(position)
        }
    }

    /**
     * Must run once before setTvodModel, show or any drawing, since those use the views found
     * here.
     */
    fun initialize() {
        headerTvod = groupTvod.findViewById(R.id.header_tvod)
        buttonPrev = groupTvod.findViewById(R.id.button_prev)
        buttonNext = groupTvod.findViewById(R.id.button_next)
        textViewDate = groupTvod.findViewById(R.id.tvod_date)
        scheduleRecycler = groupTvod.findViewById(R.id.schedule_recycler)
        textViewNoData = groupTvod.findViewById(R.id.text_no_data_tvod)

        // Days come newest first (tomorrow, today, yesterday, ...), so the previous button moves
        // to a higher index (an earlier day) and the next button to a lower one.
        buttonNext.setOnClickListener { moveToPreviousDay(it) }
        buttonPrev.setOnClickListener { moveToNextDay(it) }

        // The eight-item page and the 0..3 / 4..7 edge ranges in attachFocusDirectionListener
        // assume groups of four.
        scheduleRecycler.setNumRows(4)
    }

    val isShow: Boolean
        get() = visible

    @SuppressLint("SetTextI18n")
    fun updateDaySchedule(hasUpdateStatus: Boolean = false) {
        if (hasUpdateStatus) updateProgrammeStatus()

        canScrollBackward = false
        canScrollForward = false

        focusIndex = 0

        if (dayIndex in 0..(schedules.size - 1)) {

            val scheduleModel = schedules[dayIndex]

            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(scheduleModel.scheduleDate)
            val dateText = DateFormatter.convertDateToString("dd/MM/yyyy", date)

            textViewDate.text = scheduleModel.scheduleTitle + " - " + dateText

            val currentSchedules = ArrayList<ScheduleV2Model.Data>()
            currentSchedules.addAll(scheduleModel.scheduleContentModelList)

            // check if today
            if (dateText == DateFormatter.convertMilisecToString("dd/MM/yyyy", AppConfigStore.getCurrentTime())) {

                // A stored click wins; otherwise the running programme is found, and its -1 result
                // is clamped just below.
                var focusIndex = if (selectedPosition > 0) selectedPosition else findCurrentProgrammeIndex()
                this@TvodScheduleController.focusIndex = focusIndex
                if (this@TvodScheduleController.focusIndex < 0) this@TvodScheduleController.focusIndex = 0

                // A short day is a single padded page, so no focus listener is attached and both
                // scroll flags stay off.
                if (currentSchedules.size < 8) {

                    while (currentSchedules.size < 8) {
                        currentSchedules.add(ScheduleV2Model.Data("", ""))
                    }

                    setScheduleItems(currentSchedules, this.focusIndex)

                    canScrollForward = false
                    canScrollBackward = false

                } else {

                    // Example: focusIndex 19 gives page 19/8+1 = 3, items 16..23, with focus on
                    // slot 19 % 8 = 3. Below 8 the stored pageIndex is kept.
                    val pageIndex = if (focusIndex >= 8) (focusIndex / 8 + 1) else this@TvodScheduleController.pageIndex
                    this@TvodScheduleController.pageIndex = pageIndex

                    canScrollBackward = pageIndex > 1

                    val end: Int
                    if (pageIndex * 8 < currentSchedules.size) {
                        end = pageIndex * 8
                        canScrollForward = true
                    } else {
                        end = currentSchedules.size
                    }

                    val schedulesNext = mutableListOf<ScheduleV2Model.Data>()
                    schedulesNext.addAll(currentSchedules.subList((pageIndex - 1) * 8, end))

                    while (schedulesNext.size < 8) {
                        schedulesNext.add(ScheduleV2Model.Data("", ""))
                    }

                    setScheduleItems(schedulesNext, this.focusIndex % 8)

                    // The listener gets the full unpadded day so its page slices index real items.
                    attachFocusDirectionListener(currentSchedules)
                }
            } else {
                if (currentSchedules.size < 8) {

                    while (currentSchedules.size < 8) {
                        currentSchedules.add(ScheduleV2Model.Data("", ""))
                    }

                    setScheduleItems(currentSchedules, selectedPosition)

                    canScrollForward = false
                    canScrollBackward = false
                } else {
                    // another day
                    val pageIndex = this@TvodScheduleController.pageIndex
                    // Day changes reset pageIndex to 1, so this usually opens the first page.
                    canScrollBackward = pageIndex > 1

                    val end: Int
                    if (pageIndex * 8 < currentSchedules.size) {
                        end = this@TvodScheduleController.pageIndex * 8
                        canScrollForward = true
                    } else {
                        end = currentSchedules.size
                    }

                    val schedulesNext = mutableListOf<ScheduleV2Model.Data>()
                    schedulesNext.addAll(currentSchedules.subList((pageIndex - 1) * 8, end))

                    while (schedulesNext.size < 8) {
                        schedulesNext.add(ScheduleV2Model.Data("", ""))
                    }

                    setScheduleItems(schedulesNext, selectedPosition % 8)

                    attachFocusDirectionListener(currentSchedules)
                }
            }
        }
    }

    /**
     * Gives each programme a status against now, taking the next programme's start (or 23:59 for
     * the last) as its end: 2 not started, 1 playing, 4 ended but started less than tvodHour hours
     * ago, 0 otherwise. It also writes endTime and date onto each item; findNextProgramme matches
     * on that date.
     */
    private fun updateProgrammeStatus() {
        val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        val now = DateTime(AppConfigStore.getCurrentTime())

        schedules.forEach { scheduleModel ->
            val programmes = scheduleModel.scheduleContentModelList
            val scheduleDate = scheduleModel.scheduleDate

            programmes.forEachIndexed { index, it ->
                val startTime = format.parseDateTime("$scheduleDate ${it.timeText}")
                // Positive once the start has passed. Example with tvodHour 3 at 12:00: a finished
                // 10:00 start is 120 minutes old, under 180, so status 4; a finished 08:30 start
                // is 210, so status 0.
                val start = Minutes.minutesBetween(startTime, now)

                if (start.minutes < 0) {

                    // coming
                    it.status = 2

                } else {

                    val endTime = format.parseDateTime(
                        "${scheduleDate} ${if (index == programmes.size - 1) "23:59" else programmes[index + 1].timeText}"
                    )
                    val end = Minutes.minutesBetween(endTime, now)
                    if (end.minutes < 0) {
                        // playing
                        it.status = 1

                    } else {

                        // finished: still replayable within the tvod hours
                        if (start.minutes < (tvodHour * 60)) {
                            it.status = 4
                        } else {
                            it.status = 0
                        }
                    }
                }

                it.endTime = if (index == programmes.size - 1) "23:59" else programmes[index + 1].timeText
                it.date = scheduleModel.scheduleDate
            }
        }
    }

    /**
     * Clears paging, selection and the model but keeps schedules, so today's index is looked up in
     * the previous day list; visibility is unchanged.
     */
    fun reset() {
        canScrollBackward = false
        canScrollForward = false
        pageIndex = 1
        tvodModel = null
        selectedPosition = 0
        focusIndex = 0

        dayIndex = findTodayIndex()
    }

    fun setTvodClickListener(func: (ScheduleV2Model.Data, ScheduleV2Model.Data?) -> Unit) {
        tvodClickListener = func
    }

    /**
     * A null or empty model only switches to the no-data text and leaves the old schedules and
     * tvodHour in place. Nothing is redrawn here; show or updateDaySchedule does that.
     */
    fun setTvodModel(tvodModel: TvodModel?, hasUpdateStatus: Boolean = false) {
        this.tvodModel = tvodModel
        if (tvodModel == null || tvodModel.schedules.isEmpty()) {
            headerTvod.visibility = View.GONE
            scheduleRecycler.visibility = View.GONE
            textViewNoData.visibility = View.VISIBLE
        } else {
            headerTvod.visibility = View.VISIBLE
            scheduleRecycler.visibility = View.VISIBLE
            textViewNoData.visibility = View.GONE

            this.tvodHour = tvodModel.tvodHour
            schedules.clear()
            schedules.addAll(tvodModel.schedules)

            if (hasUpdateStatus) updateProgrammeStatus()
        }
    }

    /**
     * Ignored while already visible. It jumps to today and recomputes statuses before drawing, but
     * keeps the pageIndex and selectedPosition from before.
     */
    fun show(currentChannelId: String) {
        if (visible) return

        dayIndex = findTodayIndex()

        visible = true

        groupTvod.visibility = View.VISIBLE

        updateDaySchedule(hasUpdateStatus = true)

    }

}
