/*
 * Holds a list of trailer content items with a change type and two timing values, and parcels them
 * as an item count, then each item, then the three scalar fields.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

data class TrailerModel(
    @SerializedName("data") val data: MutableList<ContentModel.Data> = mutableListOf(),
    @SerializedName("type_change") val typeChange: String,
    @SerializedName("time_change") val timeChange: Int,
    @SerializedName("time_img_change") val timeImageChange: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This count tells createFromParcel how many items to read before the trailing fields.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(typeChange)
        parcel.writeInt(timeChange)
        parcel.writeInt(timeImageChange)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrailerModel> {
        override fun createFromParcel(parcel: Parcel): TrailerModel {
            val data = mutableListOf<ContentModel.Data>()
            // The range end is read once, so the loop runs the written count; each item must
            // consume exactly what its writeToParcel wrote.
            for (i in 0 until parcel.readInt()) {
                data.add(ContentModel.Data.CREATOR.createFromParcel(parcel))
            }
            // These reads come after the list, so they line up with typeChange, timeChange and
            // timeImageChange as written.
            return TrailerModel(data, parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TrailerModel?> {
            return arrayOfNulls(size)
        }
    }
}
