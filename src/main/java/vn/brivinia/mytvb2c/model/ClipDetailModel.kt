/*
 * Holds a clip's detail payload, with Gson mapping each JSON key to a field through
 * SerializedName, and lets it be passed between Android components as a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Each list is written as an element count followed by its elements. The nested Detail
 * writes and reads its fourteen strings the same way, and its block sits at the start of the
 * ClipDetailModel parcel.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.annotations.SerializedName

data class ClipDetailModel(
    @field:SerializedName("info_content") val detail: Detail,
    @field:SerializedName("partition_list") val partitionModelList: MutableList<ContentPartitionModel>,
    @field:SerializedName("is_favorite") val isFavorite: Int = 0,
    @field:SerializedName("lastWatched") val lastWatched: Int,
    @field:SerializedName("enable_favorite") val enableFav: Int,
    @field:SerializedName("recommendations") val recommendations: MutableList<ContentModel.Data> = mutableListOf(),
    @field:SerializedName("is_like") val isLike: Int = -1,
    @field:SerializedName("is_mylist") val isMyList: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Detail is written inline with no class marker, so createFromParcel has to read it first
        // and directly through Detail.CREATOR.
        detail.writeToParcel(parcel, flags)
        // The size prefix tells the reader how many partition blocks follow; for example, two
        // partitions give the int 2 followed by two partition blocks.
        parcel.writeInt(partitionModelList.size)
        partitionModelList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(isFavorite)
        parcel.writeInt(lastWatched)
        parcel.writeInt(enableFav)
        parcel.writeInt(recommendations.size)
        // writeParcelable also records each item's class name, so reading these items needs a
        // class loader. Partitions are written directly and are rebuilt through their own CREATOR
        // instead.
        recommendations.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(isLike)
        parcel.writeInt(isMyList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClipDetailModel> {
        override fun createFromParcel(parcel: Parcel): ClipDetailModel {
            // Kotlin evaluates constructor arguments left to right, so the reads follow the write
            // order: detail, partitions, isFavorite, lastWatched, enableFav, recommendations,
            // isLike, isMyList. Changing the order on only one side misaligns every later read.
            return ClipDetailModel(
                Detail.CREATOR.createFromParcel(parcel),
                ArrayList<ContentPartitionModel>().apply {
                    // This reads the count written by writeToParcel; a count of 0 leaves the list
                    // empty and reads nothing more.
                    repeat(parcel.readInt()) {
                        add(ContentPartitionModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<ContentModel.Data>().apply {
                    repeat(parcel.readInt()) {
                        // ClipDetailModel's class loader resolves the recorded item class; the !!
                        // throws if a null is read at this position.
                        add(parcel.readParcelable(ClipDetailModel::class.java.classLoader)!!)
                    }
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClipDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Detail(
        @field:SerializedName("CONTENT_ID") var contentId: String = "",
        @field:SerializedName("CONTENT_NAME") var contentName: String = "",
        @field:SerializedName("CONTENT_DESC") val contentDesc: String = "",
        @field:SerializedName("CONTENT_VER_POSTER") val contentVerPosterUrl: String = "",
        @field:SerializedName("CONTENT_HOR_POSTER") val contentHorPosterUrl: String = "",
        @field:SerializedName("CONTENT_PUBLISH_YEAR") val year: String = "",
        @field:SerializedName("TYPE_ID") var typeId: String = "",
        @field:SerializedName("CONTENT_SINGLE") var contentSingle: String,
        @field:SerializedName("CONTENT_ACTOR") val contentActor: String = "",
        @field:SerializedName("CONTENT_QUALITY") val contentQuality: String,
        @field:SerializedName("CONTENT_DIRECTOR") val contentDirector: String,
        @field:SerializedName("TRAILER_PATH") val trailerPath: String? = "",
        @field:SerializedName("CONTENT_CATEGORY_NAME") val contentCateName: String = "",
        @field:SerializedName("CONTENT_MOVIE") val contentMovie: String? = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentId)
            parcel.writeString(contentName)
            parcel.writeString(contentDesc)
            parcel.writeString(contentVerPosterUrl)
            parcel.writeString(contentHorPosterUrl)
            parcel.writeString(year)
            parcel.writeString(typeId)
            parcel.writeString(contentSingle)
            parcel.writeString(contentActor)
            parcel.writeString(contentQuality)
            parcel.writeString(contentDirector)
            // trailerPath and contentMovie are the only nullable strings; writeString accepts
            // null, and readString returns it unchanged on the read side.
            parcel.writeString(trailerPath)
            parcel.writeString(contentCateName)
            parcel.writeString(contentMovie)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                // The fourteen reads match the write order above. The !! on each non-nullable
                // field throws if the parcel holds a null string at that position.
                return Detail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
