/*
 * Shows six digit cells from an inflated layout and mirrors their text in a StringBuilder, so
 * value is read from the buffer instead of the views. append fills the first empty cell,
 * deleteLast clears the last filled one, and setValue rebuilds every cell from a string.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.math.min
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class CustomInputNumberV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    /**
     * Cell ids in display order. Every method walks the cells in this order, so it must match the
     * layout.
     */
    private val viewsId = ArrayList<Int>()
    private var numCells = 0
    private val sb = StringBuilder()

    init {
        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.layout_input_number_v2, this, true)
        orientation = HORIZONTAL
        isFocusable = true

        viewsId.add(R.id.cell1)
        viewsId.add(R.id.cell2)
        viewsId.add(R.id.cell3)
        viewsId.add(R.id.cell4)
        viewsId.add(R.id.cell5)
        viewsId.add(R.id.cell6)
    }

    private fun setNumCells(numCells: Int) {

        this.numCells = numCells
    }

    fun append(value: String) {

        for (i in viewsId) {
            val v = findViewById<CustomTextView>(i)
            if (TextUtils.isEmpty(v.text)) {
                v.text = value
                sb.append(value)
                break
            }
        }
    }

    fun deleteLast() {



        for (i in viewsId.size-1 downTo 0) {
            val v = findViewById<CustomTextView>(viewsId[i])
            if (!TextUtils.isEmpty(v?.text)) {
                // Shortens the buffer by the cleared cell's text length, not by one, so a
                // multi-character append is removed whole. For example, buffer "12" with last cell
                // "2" becomes "1".
                sb.setLength(maxOf(0, sb.length - v.text.length))
                v.text = ""
                break
            }
        }
    }

    fun reset() {
        sb.clear()
        for (i in viewsId) {
            val v = findViewById<CustomTextView>(i)
            v.text = ""
        }
    }

    fun setValue(value: String) {
        reset()
        // Characters past the sixth cell are dropped, so "1234567" shows and stores "123456".
        for (i in 0 until min(viewsId.size, value.length)) {
            sb.append(value[i])
            findViewById<CustomTextView>(viewsId[i]).text = value[i].toString()
        }
    }

    val value get() = sb.toString()
}
