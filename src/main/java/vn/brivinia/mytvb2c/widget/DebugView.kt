/*
 * A popup that collects debug messages in one text view and shows them beside a parent view, sized
 * from the screen dimensions read at construction. mIsShowing turns repeated show or hide calls
 * into no-ops, and hide also clears the collected text.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import unnamed.DebugViewBinding

class DebugView : PopupWindow {

    private var widthScreen = 0
    private var heightScreen = 0
    private var mIsShowing = false
    private var xPos = 0
    private var yPos = 0
    private lateinit var binding: DebugViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    private fun calcSize(context: Context) {
        context.resources.displayMetrics.also {
            widthScreen = it.widthPixels
            heightScreen = it.heightPixels
        }
    }

    private fun initialize(context: Context) {
        this.binding = DebugViewBinding.inflate(LayoutInflater.from(context))
        this.contentView = binding.root
        this.isFocusable = false

        calcSize(context)
    }

    /**
     * Joins messages with newlines, so "a" then "b" shows two lines, and the first message gets no
     * leading newline.
     */
    fun appendMessage(message: String) {
        var text = binding.text.text
        if (!TextUtils.isEmpty(text)) {
            text = "${text}\n$message"
        } else {
            text = message
        }
        binding.text.text = text
    }

    fun hide() {
        if (!mIsShowing) {
            return
        }

        mIsShowing = false
        this.reset()
        this.dismiss()
    }

    fun reset() {
        binding.text.text = ""
    }

    fun show(parent: ViewGroup) {
        if (mIsShowing) {
            return
        }

        mIsShowing = true

        // On a 1920x1080 screen xPos is 1920 - 960 = 960 and the popup is 960x540, offset 960 px
        // to the right of the parent's anchor position.
        xPos = widthScreen - (widthScreen * 0.5).toInt()
        yPos = heightScreen - (heightScreen * 0.35).toInt()

        this.width = (widthScreen * 0.5).toInt()
        this.height = (heightScreen * 0.5).toInt()

        this.showAsDropDown(parent, xPos, 0)
    }
}
