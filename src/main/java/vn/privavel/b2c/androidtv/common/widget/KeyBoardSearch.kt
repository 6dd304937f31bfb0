package vn.privavel.b2c.androidtv.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * Search keyboard view. Keys with known ids fire actions or mode switches; any other direct child
 * sends its own text as a character.
 */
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
    private var curMode = Mode.NORMAL

    init {
        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(LayoutIds.keyboardSearch, this, true)
        setOnClick()
    }

    /**
     * Only direct children get this listener, so a key nested inside a child group will not report
     * clicks.
     */
    private fun setOnClick() {
        val childCountLayout = childCount
        for (i in 0 until childCountLayout) {
            getChildAt(i)?.setOnClickListener(this)
        }
    }

    private fun switchMode(mode: Mode) {
        // Returning early for the same mode avoids reinflating the layout and losing the current
        // key views.
        if (mode == curMode) return
        curMode = mode
        val layout = if (mode == Mode.NORMAL) LayoutIds.keyboardSearch else LayoutIds.keyboardSearchNumber

        // Dọn dẹp các view con cũ trước khi inflate layout mới
        removeAllViews()
        // The freshly inflated keys have no listeners yet, so setOnClick must run after every
        // inflate.
        LayoutInflater.from(context).inflate(layout, this, true)
        setOnClick()
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which falls through to the else branch and sends an empty
        // string.
        when (v?.id ?: -1) {
            ViewIds.keySpace, ViewIds.keyNumber, ViewIds.keyDelete, ViewIds.keyAbc, ViewIds.keyDeleteHistory, ViewIds.keySearch, ViewIds.keyBackSpace, ViewIds.keyVoice -> {
                when (v?.id ?: -1) {
                    ViewIds.keyNumber -> {
                        // Mode switches stay inside the view, and no listener is told about them.
                        switchMode(Mode.NUMBER)
                    }

                    ViewIds.keyAbc -> {
                        switchMode(Mode.NORMAL)
                    }

                    ViewIds.keyDeleteHistory -> { // Xoá tất cả lịch sử
                        onSpecialKeyClickListener?.invoke(SpecialKey.DELETE_HISTORY)
                    }

                    ViewIds.keySearch -> {  // Gọi tìm kiếm
                        onSpecialKeyClickListener?.invoke(SpecialKey.SEARCH)
                    }

                    ViewIds.keySpace -> { // Khoảng trống
                        // Space is reported as a character, not as SpecialKey.SPACE.
                        onCharacterUpdateListener?.invoke(" ")
                    }

                    ViewIds.keyDelete -> { // Xoá
                        onSpecialKeyClickListener?.invoke(SpecialKey.DELETE)
                    }

                    ViewIds.keyBackSpace -> { // Xoá lùi 1 kí tự
                        onSpecialKeyClickListener?.invoke(SpecialKey.BACK_SPACE)
                    }

                    ViewIds.keyVoice -> { // Tìm kiếm bằng giọng nói
                        onSpecialKeyClickListener?.invoke(SpecialKey.VOICE)
                    }
                }
            }

            else -> {
                // A child that is not a CustomTextView, or has null text, sends "".
                val key = (v as? CustomTextView)?.text?.toString() ?: ""
                onCharacterUpdateListener?.invoke(key)
            }
        }
    }

    /**
     * Only one callback is kept. Setting a new one replaces the previous one.
     */
    fun setOnCharacterUpdate(callback: (key: String) -> Unit) {
        onCharacterUpdateListener = callback
    }

    fun setOnSpecialKeyClickListener(callback: (key: SpecialKey) -> Unit) {
        onSpecialKeyClickListener = callback
    }
}
