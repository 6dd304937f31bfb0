/*
 * Models a movie detail response whose JSON keys are mapped by Gson's SerializedName, and lets it
 * travel between Android components as a Parcelable. Writing and reading use one fixed order: the
 * nested Detail first, then the partition list with its count, the favorite and last-watched ints,
 * the two nullable lists each behind a presence flag, and finally isLike and isMyList. Seasons are
 * MovieDetailModel instances themselves, so parceling recurses through every season. Reader and
 * writer must change together, because any field out of step shifts every value read after it.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.OptionalField
import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.annotations.SerializedName

data class MovieDetailModel(
        @SerializedName("info_movie")
        val detail: Detail,
        @SerializedName("partition_list")
        val partitionModelList: MutableList<ContentPartitionModel>,
        @SerializedName("is_favorite")
        val isFavorite: Int = 0,
        @SerializedName("lastWatched")
        val lastWatched: Int,
        @SerializedName("recommendations")
        val recommendations: MutableList<ContentModel.Data>? = mutableListOf(),
        @SerializedName("seasons")
        var seasons: MutableList<MovieDetailModel>? = mutableListOf(),
        @SerializedName("is_like")
        val isLike: Int = -1,
        @SerializedName("is_mylist")
        val isMyList: Int = 0
) : Parcelable {

    /**
     * Only director, actor, country, isSeason, seasonId, trailerPath, seasonNumber and
     * movieCateName are nullable, and the parcel reader depends on exactly that set.
     */
    data class Detail(
            @SerializedName("MOVIE_ID")
            val movieId: String,
            @SerializedName("MOVIE_NAME")
            val name: String,
            @SerializedName("MOVIE_VER_POSTER")
            val verPoster: String,
            @SerializedName("MOVIE_HOR_POSTER")
            val horPoster: String,
            @SerializedName("MOVIE_SINGLE")
            val movieSingle: String,
            @SerializedName("MOVIE_DIRECTOR")
            val director: String?,
            @SerializedName("MOVIE_ACTOR")
            val actor: String?,
            @SerializedName("MOVIE_COUNTRY")
            val country: String?,
            @SerializedName("MOVIE_PUBLISH_YEAR")
            val year: String,
            @SerializedName("MOVIE_DESC")
            val desc: String,
            @OptionalField
            @SerializedName("FAV_COUNT")
            val favCount: String,
            @OptionalField
            @SerializedName("RATE_COUNT")
            val rateCount: String,
            @OptionalField
            @SerializedName("RATE_VALUE")
            val rateValue: String,
            @OptionalField
            @SerializedName("MOVIE_PRICE")
            val moviePrice: String,
            @SerializedName("SERVICE_ID")
            val serviceId: String,
            @SerializedName("MOVIE_AGE")
            val movieAge: String,
            @SerializedName("MOVIE_QUALITY")
            val quality: String,
            @SerializedName("PRODUCT_PLUGIN_ID")
            val productPluginId: String,
            @SerializedName("MOVIE_STATUS")
            val status: String,
            @SerializedName("RECOMMENDATION")
            val recommendation: String,
            @SerializedName("TYPE_ID")
            val typeId: String,
            @SerializedName("IS_SEASON")
            val isSeason: String?,
            @SerializedName("SEASON_ID")
            val seasonId: String?,
            @SerializedName("TRAILER_PATH")
            val trailerPath: String? = "",
            @SerializedName("SEASON_NUMBER")
            val seasonNumber: String? = "",
            @SerializedName("MOVIE_CATEGORY_NAME")
            val movieCateName: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Detail> {
            /**
             * Reads 26 strings by position, matching writeToParcel: the 6th–8th and 22nd–26th
             * reads keep nulls, and every other read is forced non-null with !!, so a null written
             * for those properties throws here.
             */
            override fun createFromParcel(parcel: Parcel): Detail {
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

            /**
             * The framework uses this to allocate typed arrays, and the slots start as null.
             */
            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }

        // Writes all 26 properties as strings in declaration order, including nullable ones; a new
        // property must be added at the same position here and in createFromParcel.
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

        // Returns 0 because no file descriptors are written.
        override fun describeContents(): Int = 0
    }

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and comes back false after unparceling.
     */
    var isChecked = false

    /**
     * Reads back exactly the sequence that writeToParcel below produces, so the two must change
     * together.
     */
    companion object CREATOR : Parcelable.Creator<MovieDetailModel> {
        override fun createFromParcel(parcel: Parcel): MovieDetailModel {
            // Detail is read inline rather than through readParcelable, which matches
            // writeToParcel calling detail.writeToParcel directly with no class-name prefix.
            val detail = Detail.createFromParcel(parcel)
            val count = parcel.readInt()
            // The count written first sets the list size, and each element must read back exactly
            // what ContentPartitionModel wrote for it.
            val partition = MutableList<ContentPartitionModel>(count) {
                ContentPartitionModel.CREATOR.createFromParcel(parcel)
            }
            val isFavorite = parcel.readInt()
            val lastWatched = parcel.readInt()
            // Nullable lists are preceded by a presence flag (0 = null).
            var recommendations: MutableList<ContentModel.Data>? = null
            // A null list is written as a single 0. A list of two items is written as 1, then 2,
            // then two parcelables.
            if (parcel.readInt() != 0) {
                recommendations =
                    MutableList(parcel.readInt()) { parcel.readParcelable<ContentModel.Data>(MovieDetailModel::class.java.classLoader)!! }
            }
            var seasons: MutableList<MovieDetailModel>? = null
            if (parcel.readInt() != 0) {
                seasons =
                    MutableList(parcel.readInt()) { MovieDetailModel.createFromParcel(parcel) }
            }
            val isLike = parcel.readInt()
            val isMyList = parcel.readInt()

            // Fields come back in constructor order, and isChecked is not passed, so it takes its
            // default.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output order here defines the parcel layout that createFromParcel consumes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detail.writeToParcel(parcel, flags)
        parcel.writeInt(partitionModelList.size)
        // Partitions are written inline after their count, with no presence flag, because this
        // list is non-null.
        partitionModelList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(isFavorite)
        parcel.writeInt(lastWatched)
        // The elvis writes 0 when the list is null. It would also fire if this block ever returned
        // null, so the block's last expression must stay non-null; forEach returns Unit.
        recommendations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
        seasons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each season recurses into this method, producing the nested layout that the
            // recursive read expects.
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // isLike and isMyList come last on both sides, and are read back as the final two ints.
        parcel.writeInt(isLike)
        parcel.writeInt(isMyList)
    }
}
