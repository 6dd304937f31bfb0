/*
 * Implements an on-screen search keyboard that inflates its key layout into itself and listens for
 * clicks on each top-level key. Letter keys report their text through the character callback, and
 * command keys report a SpecialKey. The ABC and number keys are handled inside the view by
 * swapping between the letter and number layouts. A swap replaces all child views, so click
 * listeners are attached again after each inflate. The two setters store the callbacks, and until
 * they are set, clicks are dropped.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pio.enf.navigatiON.R

class KeyBoardSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    enum class Mode(val value: Int) {
        NORMAL(1),
        NUMBER(2)
    }

    enum class SpecialKey(val value: Int) {
        SPACE(1),
        DELETE(2),
        DELETE_HISTORY(3),
        SEARCH(4),
        ABC(5),
        NUMBER(6),
        BACK_SPACE(7),
        VOICE(8)
    }

    private var onCharacterUpdateListener: ((String) -> Unit)? = null
    private var onSpecialKeyClickListener: ((SpecialKey) -> Unit)? = null
    /**
     * Starts as NORMAL to match the letter layout that initialize inflates.
     */
    private var curMode = Mode.NORMAL

    init {
        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.keyboardSearch, this, true)
        setOnClick()
    }

    /**
     * Only direct children get the listener, so keys nested inside a child group would never reach
     * onClick.
     */
    private fun setOnClick() {
        val childCountLayout = childCount
        for (i in 0 until childCountLayout) {
            getChildAt(i)?.setOnClickListener(this)
        }
    }

    private fun switchMode(mode: Mode) {
        // Pressing the key for the mode already shown does nothing, so the layout is not rebuilt.
        if (mode == curMode) return
        curMode = mode
        val layout = if (mode == Mode.NORMAL) R.layout.keyboardSearch else R.layout.keyboardSearchNumber

        // Dọn dẹp các view con cũ trước khi inflate layout mới
        removeAllViews()
        // With attachToRoot set to true, the new keys become children of this view, and because
        // they are fresh views, setOnClick must run again.
        LayoutInflater.from(context).inflate(layout, this, true)
        setOnClick()
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, falls through to the else branch and sends an empty string.
        when (v?.id ?: -1) {
            // keyNumber and keyAbc only switch the layout and never reach either listener.
            R.id.keySpace, R.id.keyNumber, R.id.keyDelete, R.id.keyAbc, R.id.keyDeleteHistory, R.id.keySearch, R.id.keyBackSpace, R.id.keyVoice -> {
                when (v?.id ?: -1) {
                    R.id.keyNumber -> {
                        switchMode(Mode.NUMBER)
                    }

                    R.id.keyAbc -> {
                        switchMode(Mode.NORMAL)
                    }

                    R.id.keyDeleteHistory -> { // Xoá tất cả lịch sử
                        onSpecialKeyClickListener?.invoke(SpecialKey.DELETE_HISTORY)
                    }

                    R.id.keySearch -> {  // Gọi tìm kiếm
                        onSpecialKeyClickListener?.invoke(SpecialKey.SEARCH)
                    }

                    R.id.keySpace -> { // Khoảng trống
                        // Space is sent as a character, not as SpecialKey.SPACE.
                        onCharacterUpdateListener?.invoke(" ")
                    }

                    R.id.keyDelete -> { // Xoá
                        onSpecialKeyClickListener?.invoke(SpecialKey.DELETE)
                    }

                    R.id.keyBackSpace -> { // Xoá lùi 1 kí tự
                        onSpecialKeyClickListener?.invoke(SpecialKey.BACK_SPACE)
                    }

                    R.id.keyVoice -> { // Tìm kiếm bằng giọng nói
                        onSpecialKeyClickListener?.invoke(SpecialKey.VOICE)
                    }
                }
            }

            else -> {
                // Any other key must be a CustomTextView to send its text; any other view sends
                // "".
                val key = (v as? CustomTextView)?.text?.toString() ?: ""
                onCharacterUpdateListener?.invoke(key)
            }
        }
    }

    fun setOnCharacterUpdate(callback: (key: String) -> Unit) {
        onCharacterUpdateListener = callback
    }

    fun setOnSpecialKeyClickListener(callback: (key: SpecialKey) -> Unit) {
        onSpecialKeyClickListener = callback
    }
}
