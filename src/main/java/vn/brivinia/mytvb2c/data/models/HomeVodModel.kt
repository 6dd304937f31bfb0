/*
 * Carries one home VOD entry, made of an optional banner, category and content plus a stop
 * message, and flattens it to a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: the banner flag and its body, then category, content and message.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable


import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.annotations.SerializedName

data class HomeVodModel(
    @SerializedName("banner") val banner: BannerModel?,
    @SerializedName("category") val cate: CateModel?,
    @SerializedName("content") val content: ContentModel?,
    @SerializedName("stop_message") val stopMessage: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the optional banner follows
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name with each value, so a null category or content
        // still round-trips and is read back with this class's loader.
        parcel.writeParcelable(cate, flags)
        parcel.writeParcelable(content, flags)
        parcel.writeString(stopMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeVodModel> {
        override fun createFromParcel(parcel: Parcel): HomeVodModel {
            // A flag of 0 yields a null banner; otherwise BannerModel's creator reads its body.
            return HomeVodModel(if (parcel.readInt() == 0) null else BannerModel.CREATOR
                .createFromParcel(parcel),
                parcel.readParcelable(HomeVodModel::class.java.classLoader),
                parcel.readParcelable(HomeVodModel::class.java.classLoader),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HomeVodModel?> {
            return arrayOfNulls(size)
        }
    }
}
