/*
 * Maps a reminder and its on-screen buttons from JSON using Gson field names, and passes them
 * between Android components as a Parcelable. ReminderModel.writeToParcel writes its scalar
 * fields, then a button count, then each Button. Each Button writes its fields plus a presence
 * flag before every optional ColorSelector. The matching CREATOR objects must read the same values
 * in the same order. The properties numShowed and dateShowed sit outside the constructor, so they
 * are neither parceled nor compared by equals or hashCode.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReminderModel(
  @SerializedName("reminder_id") val reminderId: String,
  @SerializedName("name") val name: String,
  @SerializedName("type_content") val typeContent: String,
  @SerializedName("content") val content: String,
  @SerializedName("call_module_android") val moduleCall: String,
  @SerializedName("promotion_id") val promotionId: String,
  @SerializedName("end_date") var endDate: String,
  @SerializedName("number_view") val numberView: Int,
  @SerializedName("number_day_reminder") val numberDayReminder: Int,
  @SerializedName("button") val buttons: List<Button> = arrayListOf()
) : Parcelable {
  /**
   * Starts at 0 and returns to 0 after any parcel round trip, because writeToParcel does not write
   * it.
   */
  var numShowed: Int = 0
  /**
   * Also skipped by writeToParcel, so a copy rebuilt from a parcel carries the initial value, not
   * the one set on the sender.
   */
  var dateShowed: String = ""

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(reminderId)
      writeString(name)
      writeString(typeContent)
      writeString(content)
      writeString(moduleCall)
      writeString(promotionId)
      writeString(endDate)
      writeInt(numberView)
      writeInt(numberDayReminder)
      // The count goes first so createFromParcel knows how many Button records follow; for an
      // empty list only the single 0 is written.
      writeInt(buttons.size)
      buttons.forEach { it.writeToParcel(out = out, flags = flags) }
    }
  }

  data class Button(
    @SerializedName("title") val title: String,
    @SerializedName("width") val width: String,
    @SerializedName("height") val height: String,
    @SerializedName("top") val top: String,
    @SerializedName("left") val left: String,
    @SerializedName("border-radius") val borderRadius: String,
    @SerializedName("type-button") val typeButton: Int,
    @SerializedName("background-color") val backgroundColor: ColorSelector?,
    @SerializedName("font-color") val textColorSelector: ColorSelector?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeString(title)
        writeString(width)
        writeString(height)
        writeString(top)
        writeString(left)
        writeString(borderRadius)
        writeInt(typeButton)
        // A 0 or 1 flag comes before each optional selector so the reader can tell absence from
        // data; for a null background and a set font colour the parcel holds 0, then 1, then the
        // two font-colour strings.
        if (backgroundColor == null) {
          writeInt(0)
        } else {
          writeInt(1)
          backgroundColor.writeToParcel(out, flags)
        }
        if (textColorSelector == null) {
          writeInt(0)
        } else {
          writeInt(1)
          textColorSelector.writeToParcel(out, flags)
        }
      }
    }

    companion object CREATOR : Parcelable.Creator<Button> {

      /**
       * Arguments are read in constructor order, matching writeToParcel field by field;
       * readString()!! throws if the parcel yields a null string.
       */
      override fun createFromParcel(parcel: Parcel) = Button(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ColorSelector.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColorSelector.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }

    data class ColorSelector(
      @SerializedName("default") val colorDef: String,
      @SerializedName("focus") val colorFocus: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      /**
       * The default colour goes first and the focus colour second, the order createFromParcel
       * reads them back.
       */
      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(colorDef)
          writeString(colorFocus)
        }
      }

      companion object CREATOR : Parcelable.Creator<ColorSelector> {

        override fun createFromParcel(parcel: Parcel) = ColorSelector(
          parcel.readString()!!,
          parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ColorSelector?> = arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<ReminderModel> {
    override fun createFromParcel(parcel: Parcel): ReminderModel {
      return ReminderModel(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // the button count precedes the buttons in the parcel
        parcel.readInt().let { count ->
          ArrayList<Button>(count).apply {
            // Each iteration consumes exactly one Button record as laid out by
            // Button.writeToParcel; a count of 0 leaves the list empty.
            for (i in 0 until count) {
              this.add(Button.createFromParcel(parcel))
            }
          }
        }
      )
    }

    override fun newArray(size: Int): Array<ReminderModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Compares the ten constructor fields, including the mutable endDate at its current value, and
   * ignores numShowed and dateShowed. Buttons are compared element by element through List
   * equality, which uses the Button data class equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReminderModel) return false
    if (reminderId != other.reminderId) return false
    if (name != other.name) return false
    if (typeContent != other.typeContent) return false
    if (content != other.content) return false
    if (moduleCall != other.moduleCall) return false
    if (promotionId != other.promotionId) return false
    if (endDate != other.endDate) return false
    if (numberView != other.numberView) return false
    if (numberDayReminder != other.numberDayReminder) return false
    if (buttons != other.buttons) return false
    return true
  }

  /**
   * Folds the same ten fields with multiplier 31 so that equal objects hash alike; reassigning
   * endDate after the object is used as a hash key changes its hash.
   */
  override fun hashCode(): Int {
    var result = reminderId.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + typeContent.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + moduleCall.hashCode()
    result = 31 * result + promotionId.hashCode()
    result = 31 * result + endDate.hashCode()
    result = 31 * result + numberView
    result = 31 * result + numberDayReminder
    result = 31 * result + buttons.hashCode()
    return result
  }
}
