/*
 * Shows a catch-up TV programme guide that fetches one day's schedules through the presenter,
 * filters them by category, caches them in EpgCache by date and category, and shows the channel
 * rows five at a time. onData receives server results, and cacheSchedules filters them in place.
 * showSchedulePage resets paging and passes the first page to loadSchedulePage, which turns
 * EpgSchedule rows into channels and timed programmes off the main thread before setData. The
 * category and date selectors are built from the response or the cache, and their taps re-enter
 * the same path through the shared selectedDate and selectedCategory. selectedDate must be set
 * before any fetch or render, and onCreate sets it from the server time.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.EpgDateModel
import vn.brivinia.mytvb2c.model.EpgModel
import vn.brivinia.mytvb2c.model.EpgSchedule
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide.ProgramGuideGridView

class TvodProgramGuideFragment :
    BaseProgramGuideFragment<TvodProgramGuideFragment.SimpleProgram>(), EpgView {

    /**
     * Day whose guide is requested and cached. It is set in onCreate and by date taps, and
     * requestRefresh and showLoadedSchedules require it to be non-null.
     */
    var selectedDate: LocalDate? = null

    /**
     * Channel row for the guide. scheduleDate keeps the schedule's "yyyy-MM-dd" text, which
     * buildProgramSchedule parses and a click sends as tvod_date.
     */
    data class SimpleChannel(
        override val id: String,
        override val name: Spanned?,
        override val imageUrl: String?,
        override val scheduleDate: String?,
        override val sortOrder: String?,
        override val mfCode: String?
    ) : ProgramItem

    /**
     * Paging flags for the five-row pages; they decide whether focus leaving the top or bottom row
     * turns a page.
     */
    var hasPreviousPage = false
    var hasNextPage = false
    /**
     * Position and cateId of the chosen category. A cateId of "" or "1" keeps every row that has
     * any category in cacheSchedules.
     */
    var selectedCategory: Pair<Int, String> = Pair(0, "")
    /**
     * Position and model of the chosen day; its isCurrentDate decides whether the jump-to-live
     * button shows.
     */
    var selectedDateItem: Pair<Int, EpgDateModel> = Pair(0, EpgDateModel())

    /**
     * Entries built by setupDateSelector, cleared and rebuilt on each call.
     */
    private val dateList: MutableList<EpgDateModel> = mutableListOf()

    /**
     * Program payload: id is the random schedule id as text, description is always empty, and
     * metadata reads "Starts at HH:mm".
     */
    data class SimpleProgram(
        val id: String,
        val description: String,
        val metadata: String
    )
    /**
     * One-based index of the page currently shown.
     */
    var currentPage = 1
    /**
     * Unfiltered rows of the last server response; a category tap that misses the cache filters
     * from here.
     */
    private var allSchedules: MutableList<EpgSchedule> = mutableListOf()
    /**
     * Subscription of the latest page build. It is disposed before a new build starts, so an older
     * result cannot overwrite a newer page.
     */
    private var scheduleDisposable: Disposable? = null
    /**
     * Full filtered list being paged; page slices are taken from it by index.
     */
    private var channelSchedules: MutableList<EpgSchedule> = mutableListOf()

    override val screenName: String
        get() = ScreenName.TVOD_HOME.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the presenter with this view, an API implementation and the shared
        // compositeDisposable.
        TvodListPresenter(this, TvodApiImpl(), compositeDisposable)
        if (selectedDate == null) {
            // Takes the part of the server time before the first space and splits it on "-" as
            // year, month and day, so "Y-M-D hh:mm:ss" gives LocalDate.of(Y, M, D). Any other
            // layout makes get or toInt throw.
            AppConfigStore.instance.mServerTime.split(" ")[0].split("-")
                .run {
                    selectedDate = LocalDate.of(get(0).toInt(), get(1).toInt(), get(2).toInt())
                }
        }
    }

    override fun onData(
        menuItemID: Int,
        message: String,
        data: EpgModel?,
        setView: Boolean
    ) {
        // A failed response code does nothing. An empty schedule shows a message and finishes the
        // screen.
        if (isResponseCodeSuccess(menuItemID)) {
            data?.let { it1 ->
                if (it1.schedule.isEmpty()) {
                    showMessageAndFinish(
                        this,
                        getString(R.string.no_data)
                    )
                } else {
                    // epgSchedules is a separate copy because cacheSchedules filters it in place,
                    // while allSchedules keeps the unfiltered rows for later category taps.
                    val epgSchedules = mutableListOf<EpgSchedule>()
                    epgSchedules.addAll(it1.schedule)
                    allSchedules.clear()
                    allSchedules.addAll(it1.schedule)
                    // After this call epgSchedules holds only rows of the current category, and
                    // that filtered list is what showSchedulePage renders.
                    cacheSchedules(
                        DateTimeFormatter
                            .ofPattern("yyyyMMdd").format(selectedDate),
                        selectedCategory.second,
                        epgSchedules
                    )

                    // Keeps categories, day count and logo so requestRefresh can rebuild the
                    // selectors from the cache without a new request.
                    EpgCache.run {
                        setCategories(it1.category)
                        this.numDay = it1.numDay
                        this.logo = it1.imageCate
                    }

                    // The selectors are rebuilt only when the caller asks; setupCategories also
                    // resets selectedCategory to the first category.
                    if (setView) {
                        setupCategories(it1.category)
                        setupDateSelector(it1.numDay)
                    }
                    loadChannelLogo(it1.imageCate)
                    showSchedulePage(epgSchedules)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposing first keeps a pending page build from calling setData after the view is gone.
        scheduleDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached schedules last only as long as this fragment.
        EpgCache.clean()
    }

    override fun onResume() {
        super.onResume()
        // The notification group check runs only when checkSurvey, given "1" and the tvod module
        // lookup, returns false.
        if (!checkSurvey("1", TvodModuleFinder)) {
            checkNotificationGroup()
        }
    }

    override fun onScheduleClicked(
        channel: ProgramItem?,
        programGuideSchedule: ProgramGuideSchedule<SimpleProgram>
    ) {
        val program = programGuideSchedule.program
        // Both channel and program must be present; otherwise a message is shown and nothing
        // opens.
        if (channel == null || program == null) {
            showMessage(
                getString(R.string.text_no_data)
            )
            Log.w(debugTag, "Unable to open schedule: $program")
            return
        }


        // The programme on air goes to getChannelUrl with only the channel id. Any other programme
        // builds a request for getTvodUrl.
        if (programGuideSchedule.isCurrentProgram) {
            ContentPlaybackRouter.getChannelUrl(activity(), channel.id)
        } else {
            val requestParam = RequestParam.build()
            requestParam.put("channel_id", channel.id)
            requestParam.put("mf_code", channel.mfCode)
            requestParam.put(
                "d",
                programGuideSchedule.dateText
            )
            // displayTime must be non-null and hold a start and an end joined by "-". For example,
            // "08:00-09:30" gives st "0800" and et "0930". A null value throws, and a value
            // without "-" throws on index 1.
            requestParam.put(
                "st",
                programGuideSchedule.displayTime!!.split("-")[0].replace(":", "")
            )
            requestParam.put(
                "et",
                programGuideSchedule.displayTime!!.split("-")[1].replace(":", "")
            )
            requestParam.put(
                "tvod_start_time",
                programGuideSchedule.tvodStartTime.toString()
            )
            // tvod_date carries the channel's raw schedule date, alongside d, which carries the
            // schedule's own date text.
            requestParam.put(
                "tvod_date",
                channel.scheduleDate
            )
            requestParam.put(
                "tvod_time_text",
                programGuideSchedule.timeText
            )

            ContentPlaybackRouter.getTvodUrl(activity(), requestParam, true)
        }
    }

    override fun onScheduleSelected(
        channel: ProgramItem?,
        schedule: ProgramGuideSchedule<SimpleProgram>?
    ) {
        // Returns when there is no view, since every lookup below needs it.
        val view = view ?: return

        val channelLogoContainer = view.findViewById<FrameLayout>(R.id.channel_logo)

        val channelLogoValue = view.findViewById<CustomImageView>(R.id.channel_logo_value)

        val programmeTitle = view.findViewById<CustomTextView>(R.id.programme_title)

        val channelOrder = view.findViewById<CustomTextView>(R.id.channel_order)

        val channelName = view.findViewById<CustomTextView>(R.id.channel_name)

        val programmeTime = view.findViewById<CustomTextView>(R.id.programme_time)

        // A missing channel or schedule hides the whole info panel. Otherwise every part is shown
        // and filled.
        if (channel == null || schedule == null) {
            channelLogoContainer.visibility = View.GONE
            channelLogoValue.visibility = View.GONE
            programmeTitle.visibility = View.GONE
            channelOrder.visibility = View.GONE
            channelName.visibility = View.GONE
            programmeTime.visibility = View.GONE
        } else {
            channelLogoContainer.visibility = View.VISIBLE
            channelLogoValue.visibility = View.VISIBLE
            programmeTitle.visibility = View.VISIBLE
            channelOrder.visibility = View.VISIBLE
            channelName.visibility = View.VISIBLE
            programmeTime.visibility = View.VISIBLE
            // The logo view's tag remembers the last URL loaded, so moving focus between
            // programmes of one channel does not reload the image. The tag changes only when a new
            // load starts.
            val tag = channelLogoValue.tag
            val keyCurrentUrl = if (tag is String) tag else null
            if (TextUtils.isEmpty(keyCurrentUrl) || keyCurrentUrl != channel.imageUrl) {
                channelLogoValue.loadImageUri(
                    channel.imageUrl,
                    "1",
                    ContextCompat.getDrawable(activity(), R.drawable.no_image_channel),
                    null,
                    resources.getDimension(R.dimen._3sdp),
                    "all",
                    false
                )
                channelLogoValue.tag = channel.imageUrl
            }
            // Null fields fall back to empty text so values from the previous selection are
            // replaced.
            channelOrder.text = channel.sortOrder ?: ""
            channelName.text = channel.name ?: ""
            programmeTime.text = schedule.displayTime ?: ""
            programmeTitle.text = schedule.displayTitle ?: ""
        }
    }

    /**
     * Hides the host's bottom mask and logo while the guide is shown, and onStop restores both.
     * The cast throws if the host is not MainActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity() as MainActivity).setVisibleMaskBottom(View.GONE)
        activity().hideLogo()
    }

    override fun onStop() {
        super.onStop()
        (activity() as MainActivity).setVisibleMaskBottom(View.VISIBLE)
        activity().showLogo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A logo passed in the arguments under "logo" is drawn at once; loadChannelLogo can later
        // replace it with the logo from the response.
        val logoTvod = getStringInArguments(this, "logo", "")
        if (!TextUtils.isEmpty(logoTvod)) {
            val imgTvod = view.findViewById<CustomImageView>(R.id.logo_tvod)
            imgTvod?.let {
                loadImage(this, logoTvod, "", it)
            }
        }
    }


    // Pages the channel list five rows at a time when focus leaves the top or bottom row
    private val focusDirectionListener: ProgramGuideGridView.FocusDirectionListener =
        object : ProgramGuideGridView.FocusDirectionListener {
            // Returns true only when a page turns, which consumes the key. Any other direction or
            // row returns false, so the grid moves focus normally.
            override fun onDirection(view: ProgramGuideGridView<*>, direction: Int): Boolean {
                return when {
                    // Moving up from row 0 when hasPreviousPage is set goes back one page. For
                    // example, going back from page 3 makes currentPage 2 and shows rows 5 until
                    // 10. A page reached this way is always full, and hasNextPage becomes true.
                    direction == View.FOCUS_UP && hasPreviousPage && view.selectedPosition == 0 -> {
                        resetFlag()
                        val programGuideSchedules = ArrayList<EpgSchedule>()
                        currentPage--
                        val fromIndex = (currentPage - 1) * 5
                        hasPreviousPage = currentPage > 1
                        hasNextPage = true
                        val toIndex = currentPage * 5
                        programGuideSchedules.addAll(
                            channelSchedules.subList(
                                fromIndex,
                                toIndex
                            )
                        )
                        // The slice is copied into a new list before loading, so later changes to
                        // channelSchedules do not reach this page.
                        loadSchedulePage(programGuideSchedules)
                        true
                    }
                    // Moving down from row 4 goes forward one page and clamps the end to the list
                    // size. With 12 rows, page 2 shows 5 until 10 with hasNextPage true, and page
                    // 3 shows 10 until 12 with hasNextPage false.
                    direction == View.FOCUS_DOWN && hasNextPage && view.selectedPosition == 4 -> {
                        resetFlag()
                        val programGuideSchedules = ArrayList<EpgSchedule>()
                        currentPage++
                        val fromIndex = (currentPage - 1) * 5
                        hasPreviousPage = true
                        var toIndex: Int
                        if (currentPage * 5 < channelSchedules.size) {
                            hasNextPage = true
                            toIndex = currentPage * 5
                        } else {
                            hasNextPage = false
                            toIndex = channelSchedules.size
                        }
                        programGuideSchedules.addAll(
                            channelSchedules.subList(
                                fromIndex,
                                toIndex
                            )
                        )
                        loadSchedulePage(programGuideSchedules)
                        true
                    }
                    else -> false
                }
            }
        }

    /**
     * Every call starts again at page 1 with no focus listener, then attaches the listener only
     * when there are more than five rows. Fewer than five rows are shown whole; otherwise rows 0
     * until 5 are shown.
     */
    fun showSchedulePage(schedulesList: List<EpgSchedule>) {
        resetPaging()
        // Copying means a later clear of channelSchedules cannot empty the caller's list, which
        // may be a cached entry.
        channelSchedules.clear()
        channelSchedules.addAll(schedulesList)
        if (currentPage == 1) {
            // The top edge of the grid - disallow
            hasPreviousPage = false
        }
        hasNextPage = channelSchedules.size > 5
        if (hasNextPage) {
            programGuideGrid.onFocusDirectionListener = focusDirectionListener
        }
        loadSchedulePage(
            if (channelSchedules.size < 5) channelSchedules else channelSchedules.subList(
                0,
                5
            )
        )
    }

    private fun logError(t: Throwable) {
        t.printStackTrace()
    }

    @SuppressLint("CheckResult")
    fun loadSchedulePage(scheduleList: List<EpgSchedule>) {
        // Shows the loading state, builds the page on the io scheduler and delivers it on the main
        // thread; errors are only printed.
        setState(State.Loading)
        // The snapshot matters because the argument may be a subList view of channelSchedules,
        // which the next showSchedulePage clears while this build may still run.
        val pageList = scheduleList.toList()
        // Only the newest request may deliver a result.
        scheduleDisposable?.dispose()
        scheduleDisposable = Observable.fromCallable{ buildChannelData(pageList, this)}
            .delay(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()) // Run on the Scheduler.IO thread pool
            .observeOn(AndroidSchedulers.mainThread()) // Return schedule on the main thread
            .subscribe(
                { showLoadedSchedules(this, it) },
                { logError(it) }
            )
    }

    /**
     * Turns each row into one channel plus its programmes, keyed by channelId. A repeated
     * channelId adds a second channel, but its programme list replaces the first one in the map.
     */
    private fun buildChannelData(
        scheduleList: List<EpgSchedule>,
        fragment: TvodProgramGuideFragment
    ): Pair<List<SimpleChannel>, Map<String?, List<ProgramGuideSchedule<SimpleProgram>>>> {
        val channelSchedules = mutableMapOf<String?, MutableList<ProgramGuideSchedule<SimpleProgram>>>()
        val channels = mutableListOf<SimpleChannel>()

        for (scheduleItem in scheduleList) {

            val schedules = mutableListOf<ProgramGuideSchedule<SimpleProgram>>()
            val programChannel = fragment.createChannel(
                scheduleItem.channelId, SpannedString(scheduleItem.channelName),
                scheduleItem.logo, scheduleItem.scheduleDate, scheduleItem.sortOrder, scheduleItem.mfCode
            )
            channels.add(programChannel)

            // scheduleDate is read as "yyyy-MM-dd" and each timeText as "HH:mm"; other layouts
            // throw in toInt or ZonedDateTime.of.
            val dates = scheduleItem.scheduleDate.split("-")
            // A null scheduleContent leaves the channel with an empty programme list.
            scheduleItem.scheduleContent?.forEachIndexed { index, data ->
                val time = data.timeText.split(":")
                val startTime = ZonedDateTime.of(
                    dates[0].toInt(), dates[1].toInt(), dates[2].toInt(),
                    time[0].toInt(), time[1].toInt(), 0,0, fragment.DISPLAY_TIMEZONE
                )
                // Each programme ends where the next one starts, and the last one ends at minute
                // 59, second 59 of its own start hour. For starts 08:00, 09:30 and 22:15, the ends
                // are 09:30, 22:15 and 22:59:59.
                val endTime =
                    if (index == scheduleItem.scheduleContent.size - 1) {
                        //is last
                        ZonedDateTime.of(
                            dates[0].toInt(), dates[1].toInt(), dates[2].toInt(),
                            time[0].toInt(), 59, 59,0, fragment.DISPLAY_TIMEZONE)

                    } else {
                        val nextTime = scheduleItem.scheduleContent[index + 1].timeText.split(":")
                        ZonedDateTime.of(
                            dates[0].toInt(), dates[1].toInt(), dates[2].toInt(),
                            nextTime[0].toInt(), nextTime[1].toInt(), 0,0, fragment.DISPLAY_TIMEZONE)

                    }

                schedules.add(
                    fragment.buildProgramSchedule(
                        programChannel,
                        data.title,
                        scheduleItem.tvodHour,
                        startTime,
                        endTime
                    )
                )
            }

            channelSchedules[scheduleItem.channelId] = schedules
        }
        return Pair(channels, channelSchedules)
    }

    private fun showLoadedSchedules(
        fragment: TvodProgramGuideFragment,
        result: Pair<List<SimpleChannel>, Map<String?, List<ProgramGuideSchedule<SimpleProgram>>>>
    ) {
        // An empty channel list shows the no-data error state and hides the jump-to-live button.
        // Otherwise the grid receives the data for selectedDate, which must be non-null here.
        if (result.first.isNotEmpty()) {
            fragment.run {
                val channels = result.first
                val channelSchedules = result.second
                setData(channels, channelSchedules, fragment.selectedDate!!)
                setState(State.Content)
                setJumpToLiveButtonVisible(fragment.selectedDateItem.second.isCurrentDate())
            }
        } else {
            fragment.run {
                setState(
                    State.Error(getString(R.string.no_data))
                )
                setJumpToLiveButtonVisible(
                    false
                )
            }
        }
    }

    fun buildProgramSchedule(
        channel: SimpleChannel,
        title: String,
        tvodHour: String,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): ProgramGuideSchedule<SimpleProgram> {
        // Drawn at random from 0 until 100000 and reused as the program's id.
        val id = Random.nextLong(100000)
        val metadata =
            DateTimeFormatter.ofPattern("'Starts at' HH:mm").format(startTime)

        val formatterHHmm = DateTimeFormatter.ofPattern("HH:mm")
        // Joins start and end in "HH:mm", for example "08:00-09:30".
        val timeText = formatterHHmm.format(startTime) + "-" +
                formatterHHmm.format(endTime)

        // After the title come several values. The first is the channel's "yyyy-MM-dd" date as
        // "yyMMdd", then the start as "HH:mm". Next is the time value of date plus start parsed as
        // "yyyy-MM-dd HH:mm", or 0L when parsing gives null. Last are the tvod hour and the start
        // text. channel.scheduleDate must be non-null.
        return ProgramGuideSchedule.createScheduleWithProgram(
            id,
            startTime.toInstant(),
            endTime.toInstant(),
            true,
            title,
            timeText,
            DateFormatter.convertDateToString("yyMMdd", "yyyy-MM-dd".toDateTimeFormat().parse(channel.scheduleDate!!)),
            formatterHHmm.format(startTime),
            "yyyy-MM-dd HH:mm".toDateTimeFormat().parse(channel.scheduleDate + " " + formatterHHmm.format(startTime))?.time
                ?: 0L,
            tvodHour,
            channel.scheduleDate + " " + formatterHHmm.format(startTime),
            SimpleProgram(
                id.toString(),
                "",
                metadata
            )
        )
    }

    fun createChannel(
        id: String,
        name: Spanned,
        imageUrl: String,
        scheduleDate: String,
        sortOrder: String,
        mfCode: String
    ): SimpleChannel {
        return SimpleChannel(id, name, imageUrl,scheduleDate, sortOrder, mfCode)
    }


    /**
     * Filters epgSchedules in place and stores the result in EpgCache under currentDate and
     * selectedCategory. Rows with an empty cateList are always dropped. Category "1" or "" keeps
     * every other row, and any other category keeps rows whose comma-split cateList contains it
     * exactly. For example, cateList "3,7" matches "7" but not "17".
     */
    fun cacheSchedules(
        currentDate: String,
        selectedCategory: String,
        epgSchedules: MutableList<EpgSchedule>
    ) {
        // The copy is needed because the loop refills the same list it reads.
        val newEpgSchedules = mutableListOf<EpgSchedule>()
        newEpgSchedules.addAll(epgSchedules)
        epgSchedules.clear()

        newEpgSchedules.forEach {
            if (!TextUtils.isEmpty(it.cateList)) {
                val cateListByParsed = it.cateList.split(",")
                if (selectedCategory == "1" || selectedCategory == "" || cateListByParsed.contains(
                        selectedCategory
                    )
                ) {
                    epgSchedules.add(it)
                }
            }
        }
        EpgCache.pushData(currentDate, selectedCategory, epgSchedules)
    }

    /**
     * Checks and selects the first category on every rebuild; an empty list leaves both the
     * selection and the selector untouched.
     */
    private fun setupCategories(categories: List<EpgModel.CateModel>) {
        if (categories.isEmpty()) {
            return
        }
        categories[0].checked = true
        selectedCategory = Pair(0, categories[0].cateId)

        val recyclerCate = view?.findViewById<CustomHorizontalGridView>(R.id.recycler_cate)
            ?: return
        // A tap first looks up cached rows for the current date and the tapped category. On a miss
        // it fills the returned list from allSchedules, then filters, caches and shows it. A
        // category with no matching rows misses the cache again on the next tap.
        val adapter = EpgCateAdapter(
            activity(), mutableListOf()
        ) { position: Int, item: EpgModel.CateModel ->
            selectedCategory = Pair(position, item.cateId)
            resetFlag()
            val epgSchedulesLocal =
                EpgCache.getData(DateTimeFormatter.ofPattern("yyyyMMdd").format(selectedDate), selectedCategory.second)
            if (epgSchedulesLocal.isNotEmpty()) {
                showSchedulePage(epgSchedulesLocal)
            } else {
                epgSchedulesLocal.clear()
                epgSchedulesLocal.addAll(allSchedules)

                //cache
                cacheSchedules(
                    DateTimeFormatter.ofPattern("yyyyMMdd").format(selectedDate),
                    selectedCategory.second,
                    epgSchedulesLocal
                )
                showSchedulePage(epgSchedulesLocal)
            }
        }
        recyclerCate.adapter = adapter
        // Rows are added after the adapter is attached, and then a full refresh is signalled.
        adapter.data.addAll(categories)
        adapter.notifyDataSetChanged()
    }

    /**
     * Loads the given image into logo_tvod with Glide; does nothing when the view is gone.
     */
    fun loadChannelLogo(imageCate: String?) {
        val recyclerCate = view?.findViewById<CustomImageView>(R.id.logo_tvod)
            ?: return
        GlideApp.with(recyclerCate)
            .load(imageCate)
            .into(recyclerCate)
    }

    /**
     * Builds numDay entries from the app's current time. Index 0 is one day ahead and flagged
     * tomorrow. Index 1 is the current day, checked and flagged current. Each index i from 2 is i
     * - 1 days back, titled with the weekday and "dd/MM". With numDay 4 the offsets are +1, 0, -1
     * and -2.
     */
    fun setupDateSelector(numDay: Int) {
        var calendar = Calendar.getInstance()
        calendar.timeInMillis = AppConfigStore.instance.currentTime
        val dayFormat = "dd/MM".toDateTimeFormat()
        val calendarFormatter = "yyyy-MM-dd".toDateTimeFormat()
        dateList.clear()
        if(numDay > 0){
            for (i in 0 until numDay) {
                // The offset 1 - i is applied to a calendar that is reset to the current time
                // after each pass, so offsets never accumulate.
                calendar.add(Calendar.DATE, -i + 1)
                when(i) {
                    0 -> {
                        val ngayMai = EpgDateModel()
                        ngayMai.run {
                            this.title = "Ngày mai"
                            this.date = calendarFormatter.format(calendar.time)
                            this.checked = false
                            this.currentDate = false
                            this.day = dayFormat.format(calendar.time)
                            this.tomorrow = true
                        }
                        dateList.add(ngayMai)
                    }
                    1 -> {
                        val homNay = EpgDateModel()
                        homNay.run {
                            this.title = "Hôm nay"
                            this.date = calendarFormatter.format(calendar.time)
                            this.checked = true
                            this.currentDate = true
                            this.day = dayFormat.format(calendar.time)
                        }
                        dateList.add(homNay)
                    }
                    else -> {
                        val otherDate = EpgDateModel()
                        otherDate.run {
                            this.title = AppUtils.Instance.getNameOfDay(calendar.get(Calendar.DAY_OF_WEEK)) + " - " + dayFormat.format(calendar.time)
                            this.date = calendarFormatter.format(calendar.time)
                            this.checked = false
                            this.day = dayFormat.format(calendar.time)
                            this.nameOfDay = AppUtils.Instance.getNameOfDay(calendar.get(Calendar.DAY_OF_WEEK))
                        }
                        dateList.add(otherDate)
                    }
                }
                calendar = Calendar.getInstance()
                calendar.timeInMillis = AppConfigStore.instance.currentTime
            }
        }

        // Selects the checked entry, which is index 1 when numDay is at least 2. indexOfFirst
        // gives -1 when nothing is checked, which is coerced to 0.
        val checkedIndex = dateList.indexOfFirst { it.checked }.coerceAtLeast(0)
        selectedDateItem = Pair(checkedIndex, dateList[checkedIndex])

        val recyclerCate = view?.findViewById<CustomHorizontalGridView>(R.id.recycler_date)
            ?: return
        // A date tap stores the item, parses its "yyyy-MM-dd" date into selectedDate and
        // refreshes. The refresh serves the cache for that date and category or fetches.
        val adapter = EpgDateAdapter(
            activity(), mutableListOf()
        ) { position: Int, item: EpgDateModel ->
            selectedDateItem = Pair(position, item)

            item.date.split("-")
                .run {
                    selectedDate =
                        LocalDate.of(get(0).toInt(), get(1).toInt(), get(2).toInt())
                }
            requestRefresh()
        }
        recyclerCate.adapter = adapter
        adapter.data.addAll(dateList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Serves cached rows for selectedDate and selectedCategory when any exist, rebuilding the
     * selectors from cached categories and day count if setView is set. A missing or empty entry
     * falls through to a server request, whose reply arrives in onData.
     */
    override fun requestRefresh(setView: Boolean) {
        if (EpgCache.cached()) {

            val getDataCache =
                EpgCache.getData(DateTimeFormatter.ofPattern("yyyyMMdd").format(selectedDate), selectedCategory.second)

            if(getDataCache.isNotEmpty()){
                if (setView) {
                    setupCategories(ArrayList<EpgModel.CateModel>().apply { addAll(EpgCache.getCategories()) })
                    setupDateSelector(EpgCache.numDay)
                }
                loadChannelLogo(EpgCache.logo)
                showSchedulePage(getDataCache)
                return
            }
        }
        requestingProgramGuideFor(selectedDate!!, setView)
    }

    /**
     * Returns to page 1 with no paging. Removing the listener lets focus at the grid edges move
     * normally until showSchedulePage attaches it again.
     */
    fun resetPaging() {
        hasNextPage = false
        hasPreviousPage = false
        currentPage = 1
        programGuideGrid.onFocusDirectionListener = null
    }

    /**
     * Sends the date as "yyyyMMdd", the same form used for EpgCache keys.
     */
    fun requestingProgramGuideFor(date: LocalDate, setView: Boolean) {
        presenter.getTvodList(DateTimeFormatter.ofPattern("yyyyMMdd").format(date), setView)
    }


}
