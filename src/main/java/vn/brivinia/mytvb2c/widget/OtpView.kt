/*
 * Displays a row of single-character cells from the inflated layout and fills them from left to
 * right as a code is typed. append writes into the first empty cell and deleteLast clears the last
 * filled one, so the pair behaves like a stack over the cells. value joins the cell texts in
 * order, and reset empties them all. Every operation skips children that are not CustomTextView.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.OtpBinding
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class OtpView : LinearLayoutCompat {
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.initialize()
    }

    /**
     * Condition use this view.
     */
    private fun initialize() {
        // Centres the row of cells horizontally.
        gravity = Gravity.CENTER_HORIZONTAL
        OtpBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Append character.
     */
    fun append(value: String) {
        (0 until childCount).forEach {
            // The return leaves append after it fills one cell, so input that arrives when every
            // cell is full is dropped.
            val text = getChildAt(it) as? CustomTextView ?: return@forEach
            if (TextUtils.isEmpty(text.text)) {
                text.text = value
                return
            }
        }
    }

    /**
     * Delete last character.
     */
    fun deleteLast() {
        (childCount - 1 downTo 0).forEach {
            // Walks backward so the most recently filled cell is cleared first; when every cell is
            // empty, nothing changes.
            val text = getChildAt(it) as? CustomTextView ?: return@forEach
            if (!TextUtils.isEmpty(text.text)) {
                text.text = ""
                return
            }
        }
    }

    /**
     * Get a value current on character.
     */
    val value: String
        get() {
            // Empty cells add nothing, so with two of six cells filled the result is a
            // two-character string.
            val textValue = StringBuilder()
            (0 until childCount).forEach {
                val text = getChildAt(it) as? CustomTextView ?: return@forEach
                textValue.append(text.text)
            }
            return textValue.toString()
        }

    /**
     * Reset all character.
     */
    fun reset() {
        (0 until childCount).forEach {
            val text = getChildAt(it) as? CustomTextView ?: return@forEach
            if (!TextUtils.isEmpty(text.text)) {
                text.text = ""
            }
        }
    }
}
