/*
 * Carries a playlist that Gson parses from upper-case JSON keys, and lets it be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree value
 * by value: five scalar fields in declaration order, then a count, then each content item as a
 * nested Parcelable. Any change to one side needs the same change on the other.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList


import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.annotations.SerializedName

data class PlayListModel(
    @SerializedName(value = "ID")
    var id: Int = 0,
    @SerializedName(value = "NAME")
    var name: String = "",
    @SerializedName(value = "TYPE_ID")
    val typeId: Int = 0,
    @SerializedName(value = "TYPE_GROUP")
    var typeGroup: String? = null,
    @SerializedName(value = "MEMBER_ID")
    var numberId: Int = 0,
    @SerializedName(value = "CONTENTS")
    val contents: ArrayList<ContentModel.Data> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(typeId)
        out.writeString(typeGroup)
        out.writeInt(numberId)
        // The size goes before the items so the reader knows how many readParcelable calls to
        // make; with three items the parcel holds 3, then three nested entries.
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListModel> =
            object : Parcelable.Creator<PlayListModel> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): PlayListModel {
                    val id: Int = parcel.readInt()
                    // name is declared non-null, so its read is asserted, while the nullable
                    // typeGroup is read without the assertion; the reads must follow the write
                    // order exactly.
                    val name: String = parcel.readString()!!
                    val typeId: Int = parcel.readInt()
                    val typeGroup: String? = parcel.readString()
                    val numberId: Int = parcel.readInt()
                    val size = parcel.readInt()
                    val contents = ArrayList<ContentModel.Data?>(size)
                    for (i in 0 until size) {
                        // Each item is read with this class's class loader; readParcelable may
                        // return null, so the list is built with a nullable element type and then
                        // cast to the non-null list type without checking each element.
                        contents.add(parcel.readParcelable(PlayListModel::class.java.classLoader))
                    }
                    return PlayListModel(
                        id, name, typeId, typeGroup, numberId, contents as ArrayList<ContentModel.Data>
                    )
                }

                override fun newArray(size: Int): Array<PlayListModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
