/*
 * A focusable card view that inflates a data-bound content layout and shows one ContentModel.Data
 * item. For items with typeId "31" and vodType "1" it also shows a schedule subtitle, refreshed
 * once per second. Focus changes run the zoom highlight, switch the extra text between marquee and
 * end-ellipsis, and then notify every added listener. setItem binds the model and decides whether
 * the subtitle container shows. The timer starts on attach, or on setItem while attached, and is
 * cancelled on detach, on a non-matching item or before any restart.
 */
package vn.brivinia.mytvb2c.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import pio.enf.navigatiON.R
import unnamed.ApiConfig
import unnamed.ContentItemBinding
import unnamed.DisplayUtils
import unnamed.LiveStatusUtils
import unnamed.PosterLayout
import unnamed.toDateTimeFormat
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.leanback.CustomBrowseItemFocusHighlight
import androidx.constraintlayout.widget.ConstraintSet

class ItemContentView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ContentItemBinding
    private var posterLayout: PosterLayout = PosterLayout.VERTICAL
    private var item: ContentModel.Data? = null

    /**
     * The list is copied on each write, so listeners added while a focus callback iterates don't
     * disturb that pass; nothing in this class removes them.
     */
    private val focusListenerArr = CopyOnWriteArrayList<(View, hasFocus: Boolean) -> Unit>()
    private var zoomFactor = 3
    /**
     * The focus listener reads this field on every callback, so a highlight rebuilt by
     * setZoomFactor applies from the next focus change.
     */
    private var focusHighlight = CustomBrowseItemFocusHighlight(zoomFactor, false)
    private var timer: Timer? = null

    private fun initialize(attrs: AttributeSet?) {
        // attachToRoot is true, so the layout's views become children of this view; binding is
        // lateinit and must be set here before any setter touches it.
        binding = ContentItemBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        background = ContextCompat.getDrawable(
            context, R.drawable.background_item_content_vertical_selector
        )

        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            focusHighlight.onItemFocused(v, hasFocus)
            if (hasFocus) {
                // A marquee only scrolls when the TextView is selected and single-line, so all
                // three are set together.
                binding.extraText.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.extraText.isSelected = true
                binding.extraText.isSingleLine = true
            } else {
                binding.extraText.ellipsize = TextUtils.TruncateAt.END
                binding.extraText.isSelected = false
            }
            focusListenerArr.forEach { it.invoke(v, hasFocus) }
        }
    }

    /**
     * Calling it with no timer does nothing, so it can run before every restart and on detach.
     */
    private fun releaseTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    private fun setupViewEvent() {
        // When either time string is empty, the method returns and the subtitle keeps whatever it
        // showed before.
        if (item?.startTime?.isEmpty() == true ||
            (item?.endTime?.isEmpty() == true)
        ) return

        // Only codes 0 to 3 are handled; any other value leaves the container and subtitle
        // unchanged.
        when (LiveStatusUtils.getLiveStatus(item!!.startTime, item!!.endTime)) {
            // not shown
            0 -> {
                binding.containerLayout.visibility = View.GONE
            }
            // broadcasting now
            1 -> {
                binding.containerLayout.visibility = View.VISIBLE
                binding.subtitleText.text = context.getString(R.string.text_broadcasting)
                binding.subtitleText.setTextColor(Color.parseColor("#ef4123"))
            }

            // show the time remaining until the start
            2 -> {
                binding.subtitleText.setTextColor(Color.parseColor("#32ed00"))
                binding.containerLayout.visibility = View.VISIBLE
                binding.thumbnail.setImageResource(R.drawable.ic_ceeshow_schedule)
                val currentTime = ApiConfig.getCurrentTime()
                // Only the time of day is compared, so the date part of startTime plays no role in
                // this countdown.
                val currentTimeString = "HH:mm:ss".toDateTimeFormat().format(currentTime)

                // startTime is split on a space into date and time, matching the "yyyy-MM-dd"
                // parse of times[0] below.
                val times = item!!.startTime.split(" ")
                val startTime = times[1]
                // Both values are scaled by 1000 so their difference is in milliseconds, the unit
                // stringForTime takes.
                val currentTimeSecondInDay = DisplayUtils.getTime(currentTimeString) * 1000L
                val startTimeSecondsInDay = DisplayUtils.getTime(startTime) * 1000L
                val remainString = context.getString(R.string.text_ceeshow_remain_time)
                val text = String.format(
                    remainString,
                    stringForTime(startTimeSecondsInDay - currentTimeSecondInDay)
                )
                binding.subtitleText.text = text
            }

            // show the start time and date
            3 -> {
                binding.subtitleText.setTextColor(Color.parseColor("#32ed00"))
                val times = item!!.startTime.split(" ")
                val startTime = times[1]

                val startDate = times[0]
                val sdf = "dd/MM/yyyy".toDateTimeFormat()
                // The date part is reparsed from yyyy-MM-dd and shown as dd/MM/yyyy; the format
                // string gets the start time first, then that date.
                val date = sdf.format("yyyy-MM-dd".toDateTimeFormat().parse(startDate))

                binding.containerLayout.visibility = View.VISIBLE
                binding.thumbnail.setImageResource(R.drawable.ic_ceeshow_schedule)
                val remainString = context.getString(R.string.text_ceeshow_remain_date)
                val text = String.format(remainString, startTime, date)
                binding.subtitleText.text = text
            }
        }
    }

    private fun startTimer() {
        // Releasing first keeps at most one timer per view, even when startTimer runs again from
        // both attach and setItem.
        releaseTimer()
        val item = item ?: return
        // Only items with typeId "31" and vodType "1" get a ticking timer, the same test setItem
        // uses.
        if (item.typeId != "31") return
        if (item.vodType == "1") {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    (context as? Activity)?.runOnUiThread {
                        setupViewEvent()
                    }
                }

            }, 0, 1000)
        }
    }
    /**
     * Formats a duration given in milliseconds as HH:MM:SS.
     */
    private fun stringForTime(time: Long): String {
        val mFormatBuilder = StringBuilder()
        val mFormatter: Formatter = Formatter(mFormatBuilder, Locale.getDefault())
        // Example: 3,725,000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, formatted
        // "01:02:05"; hours are not wrapped at 24.
        val totalSeconds = time / 1000

        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        mFormatBuilder.setLength(0)
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    /**
     * Both secondary constructors funnel into the primary one, ending with defStyleAttr 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Property initializers above run first, so focusHighlight and the listener list exist
        // before initialize installs the focus listener.
        initialize(attrs)
    }

    fun addOnFocusListener(listener: (v: View, hasFocus: Boolean) -> Unit) {
        focusListenerArr.add(listener)
    }

    fun getItem(): ContentModel.Data? = item

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }
    override fun onDetachedFromWindow() {
        // The timer is cancelled before the detach call is passed up, so no tick is posted for a
        // detached view.
        releaseTimer()
        super.onDetachedFromWindow()
    }

    fun setBackgroundV2(drawable: Drawable?) {
        this.background = drawable
    }

    fun setCorner(corner: String) {
        binding.corners = corner
        // executePendingBindings applies the binding now rather than on the next frame, so the
        // change is visible right away.
        binding.executePendingBindings()
    }

    fun setErrorResource(drawable: Drawable?) {
        // A null drawable is ignored and the previous error drawable stays.
        if (drawable == null) return
        binding.errorDrawable = drawable
        binding.executePendingBindings()
    }

    fun setImageDimensionRation(ratio: String) {
        // clone copies the current constraints of this layout's children; after the ratio for
        // R.id.image is changed, applyTo writes them back.
        ConstraintSet().apply {
            clone(this@ItemContentView)
            setDimensionRatio(
                R.id.image, ratio
            )
            applyTo(this@ItemContentView)
        }
    }

    fun setImageLayoutParams(layoutParams: ConstraintLayout.LayoutParams) {
        binding.badgeImage.layoutParams = layoutParams
    }

    fun setItem(item: ContentModel.Data?) {
        this.item = item
        binding.setModel(item)
        binding.executePendingBindings()

        // A matching item is drawn at once; the timer starts here only if already attached,
        // otherwise onAttachedToWindow starts it.
        if (item?.typeId == "31"&&item.vodType =="1"){
            setupViewEvent()
            if (isAttachedToWindow) startTimer()
        }else{
            // Any other item, or null, hides the schedule container and stops a timer left from a
            // previous item.
            binding.containerLayout.visibility = View.GONE
            releaseTimer()
        }
    }

    fun setPosterLayout(posterLayout: PosterLayout) {
        when (posterLayout) {
            PosterLayout.CHANNEL -> {
                binding.durationText.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.GONE
            }
            PosterLayout.VERTICAL -> {
                // Only VERTICAL also resets the corner setting, to the all-corners string.
                binding.corners = context.getString(R.string.corner_all)
                binding.infoLayout.visibility = View.GONE
                binding.durationText.visibility = View.GONE
            }
            PosterLayout.HORIZONTAL, PosterLayout.LIVESTREAM -> {
                binding.infoLayout.visibility = View.VISIBLE
                binding.durationText.visibility = View.GONE
            }
            else -> {}
        }
    }

    fun setRadius(value: Float) {
        binding.setRadius(value)
        binding.executePendingBindings()
    }

    fun setResource(drawable: Drawable?, isKidsMode: Boolean = false) {
        if (drawable == null) return
        // Kids mode swaps the background and centres the badge image; passing false later does not
        // undo either change.
        if (isKidsMode) {
            background = ContextCompat.getDrawable(context, R.drawable.background_item_content_kid_selector)
            binding.badgeImage.scaleType = ImageView.ScaleType.CENTER
        }
        binding.setResource(drawable)
        binding.executePendingBindings()
    }

    fun setSortOrderSize(size: Float) {
        // The size is taken in sp units.
        binding.durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setVisibleGroupTitleView(visibility: Int) {
        binding.infoLayout.visibility = visibility
    }

    fun setVisibleSortOrder(visibility: Int) {
        binding.durationText.visibility = visibility
    }

    fun setZoomFactor(zoomFactor: Int) {
        this.zoomFactor = zoomFactor
        // A new highlight object replaces the old one, since the factor is passed only to its
        // constructor.
        focusHighlight = CustomBrowseItemFocusHighlight(zoomFactor, false)
    }
}
