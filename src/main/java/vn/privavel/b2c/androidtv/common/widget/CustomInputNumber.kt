/*
 * Provides six-cell number entry: the layout is inflated into this horizontal container, and each
 * cell is a CustomTextView found by id. append fills the first empty cell, deleteLast clears the
 * last filled one, and setValue writes a string across the cells from the start. getValue reads a
 * separate buffer that only setValue fills and reset clears, so digits added through append are
 * not part of it.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.math.min
import pio.enf.navigatiON.R

class CustomInputNumber : LinearLayoutCompat {
  private var numCells: Int = 0
  private val viewsId: MutableList<Int> = mutableListOf()
  private var sb: StringBuilder = java.lang.StringBuilder()

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initialize()
  }

  private fun initialize() {
    LayoutInflater.from(context).inflate(R.layout.custom_input_number, this, true)
    orientation = HORIZONTAL
    isFocusable = true
    viewsId.add(R.id.numberCell1)
    viewsId.add(R.id.numberCell2)
    viewsId.add(R.id.numberCell3)
    viewsId.add(R.id.numberCell4)
    viewsId.add(R.id.numberCell5)
    // The order of these ids is the cell order that append, deleteLast and setValue walk.
    viewsId.add(R.id.numberCell6)
  }

  private fun setNumCells(numCells: Int) {
    this.numCells = numCells
  }

  fun append(value: String) {
    val size = viewsId.size
    if (size > 0) {
      var i = 0
      while (true) {
        val view: CustomTextView = findViewById(viewsId[i])
        // Once all six cells hold text, further appends change nothing.
        if (TextUtils.isEmpty(view.text)) {
          view.text = value
          break
        }
        i += 1
        if (i >= size) {
          break
        }
      }
    }
  }

  fun deleteLast() {
    val size = viewsId.size - 1
    if (size >= 0) {
      var i = size
      while (true) {
        val view: CustomTextView? = findViewById(viewsId[i])
        if (!TextUtils.isEmpty(view?.text)) {
          view?.text = ""
          break
        }
        i -= 1
        if (i < 0) {
          break
        }
      }
    }
  }

  fun reset() {
    sb.clear()
    for (item in viewsId) {
      findViewById<CustomTextView>(item).text = ""
    }
  }

  fun getValue(): String {
    return sb.toString()
  }

  fun setValue(value: String) {
    reset()
    // Extra characters are dropped: setValue("1234567") writes 1 to 6 into the cells and stores
    // "123456".
    val length = min(viewsId.size, value.length)
    if (length > 0) {
      var i = 0
      do {
        sb.append(value[i])
        findViewById<CustomTextView>(viewsId[i]).text = value[i].toString()
        i += 1
      } while (i < length)
    }
  }
}
