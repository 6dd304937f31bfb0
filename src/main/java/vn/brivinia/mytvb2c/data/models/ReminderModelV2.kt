/*
 * Holds a reminder message and its content type. Gson maps dateShowed under its own key, but the
 * parcel, equals and hashCode all leave it out.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReminderModelV2(
  @SerializedName("message") val message: String,
  @SerializedName("content_type") val contentType: String
) : Parcelable {
  @SerializedName("date_showed")
  var dateShowed: String = ""

  override fun equals(other: Any?): Boolean {
    // Only message and contentType decide equality, so copies that differ only in dateShowed
    // compare equal.
    if (other !is ReminderModelV2) return false
    return this.message == other.message && this.contentType == other.contentType
  }

  override fun hashCode(): Int {
    var result = message.hashCode()
    result = 31 * result + contentType.hashCode()
    return result
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the two strings in the order createFromParcel reads them, and dateShowed is dropped.
   */
  override fun writeToParcel(out: Parcel, parcelFlags: Int) {
    out.writeString(message)
    out.writeString(contentType)
  }

  companion object CREATOR : Parcelable.Creator<ReminderModelV2> {
    override fun createFromParcel(parcel: Parcel): ReminderModelV2 {
      return ReminderModelV2(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ReminderModelV2?> {
      return arrayOfNulls(size)
    }
  }
}
