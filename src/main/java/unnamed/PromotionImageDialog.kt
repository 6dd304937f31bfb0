/*
 * Shows a full-screen promotion image loaded by Glide from the AdvertiseModel in the fragment
 * arguments, then lays buttons, a gift-remaining label and an optional auto-close countdown over
 * it. The overlays are added only once Glide reports the image ready or failed, so both outcomes
 * give the same layout. Every position and size is a percentage string scaled against the screen
 * pixel size read in onCreate. A click or the timeout records logAction and actionType, notifies
 * the registered callback and dismisses; the log-behaviour overrides at the end read those fields
 * and the model.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonObject
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomButton
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class PromotionImageDialog : FullScreenDialogFragment() {

    private var binding: DialogPromotionImageBinding? = null

    /**
     * Asserts non-null, so it throws if read before onCreateView has inflated the binding.
     */
    private val getBinding: DialogPromotionImageBinding get() = binding!!

    private var callback: AdvertiseCallback? = null

    /**
     * Zero until onCreate runs; every percentage-to-pixel conversion below multiplies by these.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    /**
     * Set in setupView; if the "model" argument is missing, setupView returns early and any
     * override that reads model throws UninitializedPropertyAccessException.
     */
    private lateinit var model: AdvertiseModel
    private var remainingSeconds = 0
    private var timerView: CustomTextView? = null
    /**
     * Both start empty and are set only by onButtonClick or the timeout branch, then read by
     * getLogAction and getActionDataLogBehaviour.
     */
    private var logAction: String = ""
    private var actionType: String = ""

    /**
     * Gets each button in the order addButton creates it.
     */
    private val buttonViews = mutableListOf<View>()


    /**
     * Bound to the main looper, so the countdown runnable always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Ticks once per second; on reaching zero it fires the close button and dismisses the dialog.
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (remainingSeconds == 0) {
                // Without a button of typeButton 0 the callback gets null. The true flag tells
                // the callback that this close came from the
                // timeout.
                val button = model.buttons.firstOrNull { it.typeButton == 0 }
                logAction = "timeout"
                actionType = "timeout"
                callback?.onCallback(button, true)
                dismiss()
            } else {
                // Decrements before displaying. With timeout 5, addTimerView shows 5, ticks at 1s
                // to 5s show 4 down to 0, and the tick at 6s finds 0 and closes.
                activity().runOnUiThread {
                    remainingSeconds--
                    val message = model.timerAutoClose!!.message.replace("%s", "<b>%s</b>")
                    timerView?.text =
                        String.format(message, remainingSeconds.toString()).toHtml()
                }

                // Reschedules itself; only removeCallbacksAndMessages in onDestroyView or reaching
                // zero stops the chain.
                handler.postDelayed(this, 1000)
            }
        }
    }

    companion object {

        /**
         * Stores the model under the "model" key, which setupView reads back.
         */
        fun newInstance(item: AdvertiseModel): PromotionImageDialog {
            return PromotionImageDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable("model", item)
                }
            }
        }
    }

    /**
     * Must be called before a click or timeout, or those events reach no callback.
     */
    fun registerCallback(callback: AdvertiseCallback) {
        this.callback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives onDestroyView, so a recreated view returns the same root and
        // setupView does not run a second time.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_promotion_image, container, false
            )
            this.setupView()
        }

        return this.getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending countdown ticks so none updates timerView or calls dismiss after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    fun setupView() {
        val item = (getParcelableByKey<AdvertiseModel>("model") as AdvertiseModel?) ?: return
        model = item
        // Copies the button list, which both Glide listener methods capture.
        val buttonList = mutableListOf<AdvertiseModel.Button>()
        buttonList.addAll(item.buttons)
        // Skips the memory cache but keeps the disk cache, so a repeat showing decodes again from
        // disk instead of reusing a bitmap held in memory.
        GlideApp.with(this)
            .load(item.content)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {

                    // Overlays wait for the image result; the failure path below does the same, so
                    // buttons still appear when the image fails.
                    addButtons(buttonList)

                    // The timer is tied to this check: without a gift location, no countdown is
                    // shown even if timerAutoClose is configured.
                    if (item.giftRemain?.location != null) {
                        addGiftRemainView(item.giftRemain!!)
                        showTimerIfNeeded()
                    }
                    // Returning false lets Glide go on to set the drawable into imageView itself.
                    return false
                }

                override fun onLoadFailed(
                    error: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {

                    addButtons(buttonList)

                    if (item.giftRemain?.location != null) {
                        addGiftRemainView(item.giftRemain!!)
                        showTimerIfNeeded()
                    }

                    return false
                }
            })
            .into(this.getBinding.imageView)
    }


    fun show(activity: BaseActivity) {
        // Shown under the AdvertiseDialogFragment class name as the tag.
        this.show(activity.supportFragmentManager, AdvertiseDialogFragment::class.java.simpleName)
    }

    /**
     * Truncates toward zero; at density 2.0, 6 dp gives 12 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * At scaledDensity 2.0, 20 px gives 10f sp.
     */
    private fun pxToSp(px: Int): Float {
        return px / resources.displayMetrics.scaledDensity
    }

    /**
     * Focused and pressed share colorFocus, and the empty state set comes last as the fallback
     * because a ColorStateList takes the first state set that matches.
     */
    private fun createTextColorList(colorSelector: AdvertiseModel.Button.ColorSelector): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        val colors = intArrayOf(
            Color.parseColor(colorSelector.colorFocus),
            Color.parseColor(colorSelector.colorFocus),
            Color.parseColor(colorSelector.colorDef)
        )

        return ColorStateList(states, colors)
    }

    /**
     * Each button is added in list order; an empty list adds none and focusButton receives null,
     * which does nothing.
     */
    private fun addButtons(buttonList: MutableList<AdvertiseModel.Button>) {
        var firstButton: CustomButton? = null
        if (buttonList.isNotEmpty()) {
            for ((index, btn) in buttonList.withIndex()) {
                val customButton = addButton(btn, index)
                // Index 0 is always picked first and any later button with defFocus 1 overwrites
                // it, so the last such button wins: [A, B(def 1), C(def 1)] focuses C.
                if (btn.defFocus == 1 || index == 0) {
                    firstButton = customButton
                }
            }
        }

        // Posted so focus is requested on a later message, after the buttons are in the container.
        handler.post {
            focusButton(firstButton)
        }
    }

    @SuppressLint("ResourceType")
    private fun addGiftRemainView(item: AdvertiseModel.GiftRemain) {
        val customTextView = CustomTextView(activity())
        item.location!!.width.replace("%", "").toFloat()
        // Height and top scale by screen height, left by screen width; "10%" of 1080 gives a
        // height of 108 px.
        val heightPx =
            (screenHeight * item.location!!.height.replace("%", "").toFloat() / 100).toInt()
        val topMarginPx = (screenHeight * item.location!!.top.replace("%", "").toFloat() / 100).toInt()
        val leftMarginPx = (screenWidth * item.location!!.left.replace("%", "")
            .toFloat() / 100).toInt()

        // Width wraps the text while the height is fixed from the percentage.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            heightPx
        ).apply {
            topMargin = topMarginPx
            marginStart = leftMarginPx
        }


        customTextView.apply {
            id = View.generateViewId()

            // textLocation's colour takes precedence over the item's own textColor.
            if (item.textLocation != null) {
                setTextColor(Color.parseColor(item.textLocation!!.textColor))
            } else {
                setTextColor(Color.parseColor(item.textColor))
            }
            typeface = Typeface.DEFAULT_BOLD

            // Formats the number into textRemain, then enlarges it 1.1 times and colours it with
            // textColor at the place where it first occurs in the result.
            if (item.textRemain?.isNotEmpty() == true) {
                val remain = String.format(item.textRemain, item.number)
                val startIndex = remain.indexOf(item.number)
                val spannableString = SpannableString(remain)
                spannableString.setSpan(
                    RelativeSizeSpan(1.1f),
                    startIndex,
                    startIndex + item.number.length,
                    0
                )

                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(item.textColor)),
                    startIndex,
                    startIndex + item.number.length,
                    0
                )

                // Takes 5 from the pixel value before converting: "20px" at scaledDensity 1.5
                // gives 15 / 1.5 = 10 sp; a value that is not a number falls back to 8 sp.
                val fontSizePx = item.fontSize.removeSuffix("px")
                val fontSize = try {
                    val size = (fontSizePx.toInt() - 5)
                    pxToSp(size)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    8F
                }

                // The textSize property is set in sp units.
                textSize = fontSize

                text = spannableString
            } else {
                // Without textRemain only the number is shown, at the view's default size.
                text = item.number
            }
         // When DeviceUtils.checkIsBox2 holds, this size replaces whichever size was set above.
         if(DeviceUtils.checkIsBox2()){
             setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen._7ssp))
         }
        }

        getBinding.container.addView(customTextView, layoutParams)
    }

    private fun addButton(
        itemButton: AdvertiseModel.Button,
        index: Int,
    ): CustomButton {

        // Width and left scale by screen width, height and top by screen height; "20%" of 1920
        // gives 384 px.
        val width =
            (screenWidth * itemButton.width.replace("%", "").toFloat() / 100).toInt()
        val heightPx =
            (screenHeight * itemButton.height.replace("%", "").toFloat() / 100).toInt()
        val topMarginPx =
            (screenHeight * itemButton.top.replace("%", "").toFloat() / 100).toInt()
        val leftMarginPx =
            (screenWidth * itemButton.left.replace("%", "").toFloat() / 100).toInt()

        val customButton = CustomButton(activity())

        customButton.id = View.generateViewId()

        customButton.text = itemButton.title
        // Every button gets a fixed 8 sp label, converted here to pixels.
        customButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8F, resources.displayMetrics)
        )

        // backgroundColor takes precedence over backgroundColorOld; with neither, the button keeps
        // its default background.
        if (itemButton.backgroundColor != null) {
            customButton.background = createSolidBackground(itemButton)
        } else if (itemButton.backgroundColorOld != null) {
            customButton.background = createOldBackground(itemButton)
        }

        itemButton.textColorSelector?.let {
            customButton.setTextColor(createTextColorList(it))
        }

        val layoutParams = FrameLayout.LayoutParams(
            width, heightPx
        ).apply {
            topMargin = topMarginPx
            marginStart = leftMarginPx
        }

        customButton.setOnClickListener { view ->
            onButtonClick(customButton, itemButton, view)
        }
        getBinding.container.addView(customButton, layoutParams)

        buttonViews.add(customButton)

        return customButton
    }

    private fun createSolidBackground(itemButton: AdvertiseModel.Button): StateListDrawable {

        // The "px" suffix is stripped but the number is scaled as dp; a value that is not a number
        // gives 0, and then the _4sdp dimension is used as the corner radius.
        val radius = try {
            dpToPx(itemButton.borderRadius.removeSuffix("px").toInt())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }

        val width: Int
        val color: String

        // The border width stays in raw pixels, unscaled, and a stroke is drawn only when the
        // width is positive and a colour is present.
        if (itemButton.borderConfig != null) {
            width = try {
                (itemButton.borderConfig.width.removeSuffix("px")).toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
            color = itemButton.borderConfig.color
        } else {
            width = 0
            color = ""
        }

        // The focused and default drawables differ only in fill colour.
        val focusedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = if (radius > 0) radius.toFloat() else requireActivity().resources.getDimension(R.dimen._4sdp)
            if (width > 0 && color.isNotEmpty()) {
                setStroke(width, Color.parseColor(color))
            }
            setColor(Color.parseColor(itemButton.backgroundColor!!.colorFocus))
        }

        val defaultDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = if (radius > 0) radius.toFloat() else requireActivity().resources.getDimension(R.dimen._4sdp)
            if (width > 0 && color.isNotEmpty()) {
                setStroke(width, Color.parseColor(color))
            }
            setColor(Color.parseColor(itemButton.backgroundColor!!.colorDef))
        }

        // Focused and pressed share the focus drawable, and the empty state is added last as the
        // fallback.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), focusedDrawable)
            addState(intArrayOf(), defaultDrawable)
        }
    }

    /**
     * Same as createSolidBackground but with no border, and with the colours taken from
     * backgroundColorOld.
     */
    private fun createOldBackground(itemButton: AdvertiseModel.Button): StateListDrawable {

        val radius = try {
            dpToPx(itemButton.borderRadius.removeSuffix("px").toInt())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }

        val focusedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = if (radius > 0) radius.toFloat() else requireActivity().resources.getDimension(R.dimen._4sdp)
            setColor(Color.parseColor(itemButton.backgroundColorOld!!.colorFocus))
        }
        val defaultDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = if (radius > 0) radius.toFloat() else requireActivity().resources.getDimension(R.dimen._4sdp)
            setColor(Color.parseColor(itemButton.backgroundColorOld!!.colorDef))
        }

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), focusedDrawable)
            addState(intArrayOf(), defaultDrawable)
        }
    }

    private fun onButtonClick(
        button: CustomButton,
        itemButton: AdvertiseModel.Button,
        view: View,
    ) {
        // The log action is the visible button label passed through removeVNCharacter.
        logAction = button.text.toString().removeVNCharacter()
        // Only typeButton 1 counts as accept; every other type is logged as close.
        actionType = if (itemButton.typeButton == 1) {
            "accept"
        } else {
            "close"
        }

        // Dismisses before notifying, and uses the one-argument callback, unlike the timeout path,
        // which passes true.
        dismiss()
        callback?.onCallback(itemButton)
    }

    fun showTimerIfNeeded() {
        // All four conditions must hold: the timeout must be positive and the message and config
        // must be present.
        if (model.timerAutoClose != null && model.timerAutoClose!!.timeout > 0
            && !TextUtils.isEmpty(model.timerAutoClose!!.message)
            && model.timerAutoClose!!.config != null
        ) {
            addTimerView()
        }
    }

    private fun addTimerView() {
        remainingSeconds = model.timerAutoClose!!.timeout
        timerView = CustomTextView(activity())

        // The first frame shows the full timeout value before any tick.
        val message = model.timerAutoClose!!.message.replace("%s", "<b>%s</b>")
        timerView?.text = String.format(message, remainingSeconds.toString()).toHtml()

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only the top offset comes from config, as a percentage of screen height; gravity
            // centres the timer horizontally.
            topMargin = (screenHeight * model.timerAutoClose!!.config!!.top.replace(
                "%",
                ""
            ).toFloat() / 100).toInt()
            gravity = Gravity.CENTER_HORIZONTAL
        }

        timerView?.apply {
            id = View.generateViewId()
            setTextColor(Color.parseColor(model.timerAutoClose!!.config!!.textColor))
            // Unlike the gift label, the pixel value is converted without subtracting 5, and 8 sp
            // is the fallback.
            val fontSizePx = model.timerAutoClose!!.config!!.fontSize.removeSuffix("px")
            val fontSize = try {
                pxToSp(fontSizePx.toInt())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                8F
            }
            textSize = fontSize
        }

        getBinding.container.addView(timerView, layoutParams)

        // Removing first keeps a repeated call from running two countdown chains at once.
        handler.removeCallbacks(countdownRunnable)
        handler.postDelayed(countdownRunnable, 1000)
    }

    private fun focusButton(button: View?) {
        button?.requestFocus()
    }

    /**
     * Empty when the model has no logBehaviourInfo.
     */
    override fun getTypeLogBehaviour(): String = model.logBehaviourInfo?.type ?: ""

    override fun getScreenName(): String = ScreenType.PopupKM.value

    override fun getScreenTitle(): String = model.name

    override fun getLogAction(): String = logAction

    override fun getAdvertiseId(): Int = model.advertiseId

    /**
     * Only promotionId "6" or "7" asks for the log to be sent at once.
     */
    override fun sendLogBehaviourNow(): Boolean =
        when (model.promotionId) {
            "6", "7" -> true
            else -> {
                false
            }
        }

    override fun enableLogBehaviour(): Boolean = true

    /**
     * Returns null without logBehaviourInfo; otherwise the action stays empty until a click or the
     * timeout sets actionType.
     */
    override fun getActionDataLogBehaviour(): JsonObject? {
        if (model.logBehaviourInfo == null) return null
        return JsonObject()
            .apply {
                addProperty("screen", model.logBehaviourInfo?.screen)
                addProperty("action", actionType)
            }
    }
}
