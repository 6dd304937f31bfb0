/*
 * Holds one ad record mapped from JSON, with an optional nested PritatroInfo, and lets both pass
 * through an Android Parcel. writeToParcel writes three strings, the partner int, a 0/1 marker,
 * the nested fields when present, and finally adClipTemp. CREATOR.createFromParcel reads in that
 * same order. The nested object writes no marker of its own, so its fields sit inline between the
 * marker and the last string.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("ad_info") val adInfo: String,
    @SerializedName("ad_id") val adId: String,
    @SerializedName("ad_message") val adMessage: String,
    @SerializedName("ads_partner") val adsPartner: Int,
    @SerializedName("pritatro_info") val pritatroInfo: PritatroInfo?,
    @SerializedName("ad_clip_temp") val adClipTemp: String
) : Parcelable {
    /**
     * The read order mirrors writeToParcel, including the presence flag ahead of PritatroInfo.
     */
    companion object CREATOR : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(parcel: Parcel): AdInfo {
            return AdInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                // a leading 0 marks a missing PritatroInfo
                if (parcel.readInt() == 0) null else PritatroInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adInfo)
        out.writeString(adId)
        out.writeString(adMessage)
        out.writeInt(adsPartner)
        // With PritatroInfo(5, 7, "t"), the sequence is adsPartner, 1, 5, 7, "t", adClipTemp. With
        // null, it is adsPartner, 0, adClipTemp.
        if (pritatroInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested fields are written inline with the same flags; pritatroInfo is a val, so
            // the null check smart-casts it.
            pritatroInfo.writeToParcel(out, flags)
        }
        out.writeString(adClipTemp)
    }

    /**
     * PritatroInfo is a plain class, not a data class, so equality is by reference.
     */
    class PritatroInfo(
        @SerializedName("channel_id") val channelId: Int,
        @SerializedName("account_id") val accountId: Int,
        @SerializedName("token") val token: String
    ) :
        Parcelable {
        companion object CREATOR : Parcelable.Creator<PritatroInfo> {
            override fun createFromParcel(parcel: Parcel): PritatroInfo {
                // Reads two ints and then a string, matching writeToParcel below. AdInfo calls
                // this directly after it reads its own marker.
                return PritatroInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PritatroInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(channelId)
            out.writeInt(accountId)
            out.writeString(token)
        }
    }
}
