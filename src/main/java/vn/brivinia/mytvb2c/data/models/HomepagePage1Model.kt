/*
 * Carries the first homepage page, read from JSON by Gson and turned into a Parcel by hand-written
 * Parcelable code. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable list or object except trailer and hashtag is preceded by an int flag, so
 * the reader knows whether to read it.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator


import vn.privavel.b2c.androidtv.common.model.TrailerModel
import vn.brivinia.mytvb2c.model.AdInfo
import com.google.gson.annotations.SerializedName

data class HomepagePage1Model(
    @SerializedName("homepage")
    val data: List<HomeVodModelV2>,
    @SerializedName("service")
    val service: List<HomepageServiceModel>?,
    @SerializedName("trailer")
    val trailers: TrailerModel? = null,
    @SerializedName("advertises")
    var advertises: MutableList<AdvertiseModel>? = mutableListOf(),
    @SerializedName("reminder_v2")
    val reminder: ReminderModelV2? = null,
    @SerializedName("hashtag")
    val hashtag: String?,
    @SerializedName("ad_data")
    var adInfo: AdInfo? = null
) : Parcelable {

    /**
     * Always returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by each element, so two rows write 2 and then both
     * rows' own parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(out, flags)
        }
        // A null list writes only 0, while an empty one writes 1 and then size 0. This lets the
        // reader restore null and empty separately.
        if (service == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(service.size)
            for (item in service) {
                item.writeToParcel(out, flags)
            }
        }
        // The trailer gets no flag because writeParcelable records null itself, and readParcelable
        // matches it on the read side.
        out.writeParcelable(trailers, flags)

        // This local copy of the var property lets the null check smart-cast to non-null for the
        // loop.
        val advertises = advertises
        if (advertises == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(advertises.size)
            for (item in advertises) {
                item.writeToParcel(out, flags)
            }
        }

        if (reminder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reminder.writeToParcel(out, flags)
        }
        out.writeString(hashtag)

        // adInfo is a var, so the safe call below is still needed after this null check.
        if (adInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adInfo?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomepagePage1Model> {
            // Kotlin evaluates the arguments left to right, which keeps each read in line with
            // writeToParcel's order. Any flag other than 0 counts as present.
            override fun createFromParcel(parcel: Parcel): HomepagePage1Model {
                return HomepagePage1Model(
                    MutableList(parcel.readInt()) { HomeVodModelV2.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { exists ->
                        if (exists == 0) null else MutableList(parcel.readInt()) {
                            // Service entries get their creator through parcelableCreator, while
                            // the other lists use explicit CREATOR fields.
                            parcelableCreator<HomepageServiceModel>().createFromParcel(parcel)
                        }
                    },
                    parcel.readParcelable(HomepagePage1Model::class.java.classLoader),
                    parcel.readInt().let { exists ->
                        if (exists == 0) null else MutableList(parcel.readInt()) {
                            AdvertiseModel.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readInt().let { exists ->
                        if (exists == 0) null else ReminderModelV2.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readInt().let { exists ->
                        if (exists != 0) AdInfo.CREATOR.createFromParcel(parcel) else null
                    },
                )
            }

            override fun newArray(size: Int): Array<HomepagePage1Model?> {
                return arrayOfNulls(size)
            }
        }
    }
}
