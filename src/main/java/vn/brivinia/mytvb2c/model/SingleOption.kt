/*
 * Holds one selectable choice with a mutable checked flag and makes it Parcelable, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable

data class SingleOption(val id: Int,
                        val title: String,
                        val desc: String,
                        var isChecked: Boolean) : Parcelable {
    constructor(id: Int, title: String) : this(id, title, "", false)
    constructor(id: Int, title: String, isChecked: Boolean) : this(id, title, "", isChecked)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, title, desc, then the flag as 1 or 0, matching the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(title)
            writeString(desc)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleOption> = object : Parcelable.Creator<SingleOption> {
            // The !! throws if either string was written as null.
            override fun createFromParcel(parcel: Parcel): SingleOption = SingleOption(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<SingleOption?> = arrayOfNulls(size)
        }
    }
}
