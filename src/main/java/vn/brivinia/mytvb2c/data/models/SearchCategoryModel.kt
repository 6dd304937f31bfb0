/*
 * A search category with an id, count, name, poster layout and optional content list; it is read
 * from JSON and passed between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must keep the same field order: id, count, name, posterLayout, a 0/1 flag for
 * a null list, then the size and each item. CREATOR is the entry point Android uses to rebuild an
 * instance.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable

import unnamed.SerializedName

import vn.privavel.b2c.androidtv.common.model.ContentModel

data class SearchCategoryModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("poster_layout")
    val posterLayout: Int,
    @SerializedName("data")
    val data: MutableList<ContentModel.Data>?
) : Parcelable {
    /**
     * This reads the values in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every following value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after the flag is 1, so a null list consumes just the flag.
            val dataSize = parcel.readInt()
            val dataList = ArrayList<ContentModel.Data>(dataSize)
            for (i in 0 until dataSize) {
                // Items are rebuilt in written order, using this class's class loader to find the
                // item class.
                dataList.add(i, parcel.readParcelable(SearchCategoryModel::class.java.classLoader)!!)
            }
            dataList
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeInt(this.count)
        parcel.writeString(this.name)
        parcel.writeInt(this.posterLayout)
        // The flag keeps null and empty apart: null writes only 0, while an empty list writes 1
        // and size 0 and is rebuilt as an empty list.
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.data.size)
            for (model in this.data) {
                parcel.writeParcelable(model, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCategoryModel> = object : Parcelable.Creator<SearchCategoryModel> {
            override fun createFromParcel(parcel: Parcel): SearchCategoryModel {
                return SearchCategoryModel(parcel)
            }

            override fun newArray(size: Int): Array<SearchCategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
