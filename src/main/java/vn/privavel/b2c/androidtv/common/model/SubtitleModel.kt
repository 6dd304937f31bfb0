/*
 * Describes one subtitle track by id, URL, MIME type, language and language label, with a flag for
 * the default track, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order. id, mimeType and isDefault are var, so they can
 * change after creation.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

data class SubtitleModel(
    @SerializedName("id") var id: String,
    @SerializedName("url") val uri:String,
    @SerializedName("mime_type") var mimeType:String,
    @SerializedName("lang") val lang:String,
    @SerializedName("lang_label") val langLabel:String,
    @SerializedName("is_default") var isDefault:Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uri)
        parcel.writeString(mimeType)
        parcel.writeString(lang)
        parcel.writeString(langLabel)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SubtitleModel> {
        override fun createFromParcel(parcel: Parcel): SubtitleModel {
            return SubtitleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubtitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
