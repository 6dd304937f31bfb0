/*
 * Holds a list of HomeVodModelV2 entries and a hash tag from JSON, plus a stop message that is not
 * part of the constructor. The list goes into the Parcel as a count followed by each item, and
 * createFromParcel reads that count to know how many items to rebuild before the hash tag. After a
 * Parcel round trip, stopMessage is null again.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeKidModel(
    @SerializedName("homepage")
    val dataHomeKid: List<HomeVodModelV2>,
    @SerializedName("hash_tag")
    val hashTag: String
) : Parcelable {
    /** The kids' home's stop message (as a service home's "stop_message"); not parcelled. */
    @SerializedName("stop_message")
    val stopMessage: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each item, without per-item markers
        parcel.writeInt(dataHomeKid.size)
        for (item in dataHomeKid) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(hashTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeKidModel> {
            override fun createFromParcel(parcel: Parcel): HomeKidModel {
                val size = parcel.readInt()
                // Presized to the count; for a count of 3 the loop runs with index 0, 1 and 2 and
                // stops at 3, which leaves the reader at the hash tag.
                val list = ArrayList<HomeVodModelV2>(size)
                var index = 0
                while (index != size) {
                    list.add(HomeVodModelV2.CREATOR.createFromParcel(parcel))
                    index++
                }
                return HomeKidModel(list, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HomeKidModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
