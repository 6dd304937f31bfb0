/*
 * Carries the second homepage page, which is only the row list, parsed by Gson and made Parcelable
 * by hand. The parcel holds the row count followed by each row's own data.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName


data class HomepagePage2Model(
    @SerializedName("homepage")
    val data: List<HomeVodModelV2>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the size first so the reader knows how many rows follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomepagePage2Model> {
            // Reads the count, then builds that many rows one after another, so a count of 0 gives
            // an empty list.
            override fun createFromParcel(parcel: Parcel): HomepagePage2Model {
                return HomepagePage2Model(
                    MutableList(parcel.readInt()) { HomeVodModelV2.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<HomepagePage2Model?> {
                return arrayOfNulls(size)
            }
        }
    }
}
