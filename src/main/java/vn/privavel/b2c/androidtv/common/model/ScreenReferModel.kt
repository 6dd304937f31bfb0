/*
 * Carries a screen reference with a row and column position (default -1) plus rule,
 * previous-screen and content ids (default empty), so it can be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the six fields in the
 * same order: refer, row, col, ruleId, oldScreen, contentId.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

data class ScreenReferModel (
    @SerializedName("refer") val refer:String = "",
    @SerializedName("row") val row:Int = -1,
    @SerializedName("col") val col:Int = -1,
    @SerializedName("rule_id") val ruleId:String = "",
    @SerializedName("old_screen") val oldScreen:String = "",
    @SerializedName("content_id") val contentId:String = ""
) : Parcelable {
    /**
     * Position-only form that leaves ruleId, oldScreen and contentId as empty strings.
     */
    constructor(refer: String, row: Int, col: Int) : this(refer, row, col, "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refer)
        parcel.writeInt(row)
        parcel.writeInt(col)
        parcel.writeString(ruleId)
        parcel.writeString(oldScreen)
        parcel.writeString(contentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenReferModel> {
        override fun createFromParcel(parcel: Parcel): ScreenReferModel {
            // Values are read back in write order; every string field is non-null when written, so
            // !! only fails if the parcel was not written by writeToParcel.
            return ScreenReferModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ScreenReferModel?> {
            return arrayOfNulls(size)
        }
    }
}
