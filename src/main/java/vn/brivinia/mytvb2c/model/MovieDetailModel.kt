package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonName
import unnamed.OptionalField
import vn.privavel.b2c.androidtv.common.model.ContentModel

data class MovieDetailModel(
        @JsonName("info_movie")
        val detail: Detail,
        @JsonName("partition_list")
        val partitionModelList: MutableList<ContentPartitionModel>,
        @JsonName("is_favorite")
        val isFavorite: Int = 0,
        @JsonName("lastWatched")
        val lastWatched: Int,
        @JsonName("recommendations")
        val recommendations: MutableList<ContentModel.Data>? = mutableListOf(),
        @JsonName("seasons")
        var seasons: MutableList<MovieDetailModel>? = mutableListOf(),
        @JsonName("is_like")
        val isLike: Int = -1,
        @JsonName("is_mylist")
        val isMyList: Int = 0
) : Parcelable {

    data class Detail(
            @JsonName("MOVIE_ID")
            val movieId: String,
            @JsonName("MOVIE_NAME")
            val name: String,
            @JsonName("MOVIE_VER_POSTER")
            val verPoster: String,
            @JsonName("MOVIE_HOR_POSTER")
            val horPoster: String,
            @JsonName("MOVIE_SINGLE")
            val movieSingle: String,
            @JsonName("MOVIE_DIRECTOR")
            val director: String?,
            @JsonName("MOVIE_ACTOR")
            val actor: String?,
            @JsonName("MOVIE_COUNTRY")
            val country: String?,
            @JsonName("MOVIE_PUBLISH_YEAR")
            val year: String,
            @JsonName("MOVIE_DESC")
            val desc: String,
            @OptionalField
            @JsonName("FAV_COUNT")
            val favCount: String,
            @OptionalField
            @JsonName("RATE_COUNT")
            val rateCount: String,
            @OptionalField
            @JsonName("RATE_VALUE")
            val rateValue: String,
            @OptionalField
            @JsonName("MOVIE_PRICE")
            val moviePrice: String,
            @JsonName("SERVICE_ID")
            val serviceId: String,
            @JsonName("MOVIE_AGE")
            val movieAge: String,
            @JsonName("MOVIE_QUALITY")
            val quality: String,
            @JsonName("PRODUCT_PLUGIN_ID")
            val productPluginId: String,
            @JsonName("MOVIE_STATUS")
            val status: String,
            @JsonName("RECOMMENDATION")
            val recommendation: String,
            @JsonName("TYPE_ID")
            val typeId: String,
            @JsonName("IS_SEASON")
            val isSeason: String?,
            @JsonName("SEASON_ID")
            val seasonId: String?,
            @JsonName("TRAILER_PATH")
            val trailerPath: String? = "",
            @JsonName("SEASON_NUMBER")
            val seasonNumber: String? = "",
            @JsonName("MOVIE_CATEGORY_NAME")
            val movieCateName: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                // Reads follow writeToParcel order. The !! reads are the non-null properties, so a
                // null written for one of them throws here rather than at the write.
                return Detail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }

        // Field order here is the wire format and must match createFromParcel exactly, value for
        // value; adding a field means inserting it at the same position in both.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(movieId)
            parcel.writeString(name)
            parcel.writeString(verPoster)
            parcel.writeString(horPoster)
            parcel.writeString(movieSingle)
            parcel.writeString(director)
            parcel.writeString(actor)
            parcel.writeString(country)
            parcel.writeString(year)
            parcel.writeString(desc)
            parcel.writeString(favCount)
            parcel.writeString(rateCount)
            parcel.writeString(rateValue)
            parcel.writeString(moviePrice)
            parcel.writeString(serviceId)
            parcel.writeString(movieAge)
            parcel.writeString(quality)
            parcel.writeString(productPluginId)
            parcel.writeString(status)
            parcel.writeString(recommendation)
            parcel.writeString(typeId)
            parcel.writeString(isSeason)
            parcel.writeString(seasonId)
            parcel.writeString(trailerPath)
            parcel.writeString(seasonNumber)
            parcel.writeString(movieCateName)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Declared outside the constructor, so it is never written to the parcel, comes back false
     * after a round trip, and is left out of the generated equals, hashCode, copy and toString.
     */
    var isChecked = false

    companion object CREATOR : Parcelable.Creator<MovieDetailModel> {
        /**
         * Reads the same sequence writeToParcel produces, so any change there must be made here
         * too.
         */
        override fun createFromParcel(parcel: Parcel): MovieDetailModel {
            // Detail was written inline, so it is read by calling its creator directly rather than
            // readParcelable.
            val detail = Detail.createFromParcel(parcel)
            val count = parcel.readInt()
            val partition = MutableList<ContentPartitionModel>(count) {
                ContentPartitionModel.CREATOR.createFromParcel(parcel)
            }
            val isFavorite = parcel.readInt()
            val lastWatched = parcel.readInt()
            // Nullable lists are preceded by a presence flag (0 = null).
            var recommendations: MutableList<ContentModel.Data>? = null
            if (parcel.readInt() != 0) {
                // Items were written with writeParcelable, so they need a class loader to resolve
                // their class. A null item would fail the !!.
                recommendations =
                    MutableList(parcel.readInt()) { parcel.readParcelable<ContentModel.Data>(MovieDetailModel::class.java.classLoader)!! }
            }
            var seasons: MutableList<MovieDetailModel>? = null
            if (parcel.readInt() != 0) {
                // Each season is a full MovieDetailModel read recursively, so its own seasons list
                // nests the same way.
                seasons =
                    MutableList(parcel.readInt()) { MovieDetailModel.createFromParcel(parcel) }
            }
            val isLike = parcel.readInt()
            val isMyList = parcel.readInt()

            return MovieDetailModel(
                detail,
                partition,
                isFavorite,
                lastWatched,
                recommendations,
                seasons,
                isLike,
                isMyList
            )
        }

        override fun newArray(size: Int): Array<MovieDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must mirror createFromParcel. Detail and seasons are written inline with no class
     * header, while recommendations go through writeParcelable, which records the concrete class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detail.writeToParcel(parcel, flags)
        // The partition list is non-null, so it gets a bare count with no presence flag.
        parcel.writeInt(partitionModelList.size)
        partitionModelList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(isFavorite)
        parcel.writeInt(lastWatched)
        // A null list writes 0; a present list writes 1, then its size. An empty list gives 1, 0,
        // and two items give 1, 2, then both items, so null and empty stay distinct.
        recommendations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
        seasons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(isLike)
        parcel.writeInt(isMyList)
    }
}
