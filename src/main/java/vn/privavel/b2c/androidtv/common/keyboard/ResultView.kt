/*
 * Text view that holds keyboard input in plainValue and keeps hiddenValue as a run of '*' of the
 * same length. updateValue, deleteLastCharacter and resetValue change both values and refresh the
 * shown text according to type.
 */
package vn.privavel.b2c.androidtv.common.keyboard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ResultView : AppCompatTextView {
    var plainValue: String = ""
    var hiddenValue: String = ""
    var value: String
        get() {
            // Any type other than 1 reads the masked copy.
            return if (type == 1) {
                plainValue
            } else {
                hiddenValue
            }
        }
        set(value) {
            // Stores the text and rebuilds the mask, but leaves the shown text as it was.
            plainValue = value
            maskHiddenValue(value)
        }

    // 1 shows the plain text, 2 shows it masked with '*'
    var type = 1

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * For example, "abc" gives "***"; an empty string gives an empty mask, since 0..-1 is an empty
     * range.
     */
    fun maskHiddenValue(textValue: String) {
        hiddenValue = ""
        for (i in 0..(textValue.length - 1)) {
            hiddenValue += "*"
        }
    }

    public fun deleteLastCharacter() {
        if (TextUtils.isEmpty(plainValue)) return

        // Drops one character, so "abcd" becomes "abc".
        plainValue = plainValue.substring(0, plainValue.length - 1)
        if (type == 2) {
            hiddenValue = hiddenValue.substring(0, hiddenValue.length - 1)
            text = hiddenValue
        } else {
            text = plainValue
        }
    }

    public fun resetValue() {
        plainValue = ""
        hiddenValue = ""
        text = plainValue
    }

    public fun updateValue(newVal: String) {
        if (TextUtils.isEmpty(newVal)) return

        // Appends the new text, then rebuilds the whole mask from the plain value so the two
        // lengths stay equal.
        plainValue += newVal
        maskHiddenValue(plainValue)
        if (type == 2) {
            text = hiddenValue
        } else {
            text = plainValue
        }
    }

}
