/*
 * Holds a survey's identifiers, display fields, optional vpoint and question list, read from JSON
 * by Gson under snake_case keys and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in exactly
 * that order, so the two must change together.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyModel(
    @SerializedName("survey_id")
    val surveyId: String,
    @SerializedName("survey_name")
    val surveyName: String?,
    @SerializedName("vpoint")
    val vpoint: Int?,
    @SerializedName("survey_desc")
    val surveyDesc: String,
    @SerializedName("news_id")
    val newsId: String,
    @SerializedName("banner")
    val banner: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("survey_type")
    val surveyType: String,
    @SerializedName("count_down")
    val countDown: String,
    @SerializedName("questions")
    var questions: List<QuestionSurveyModel> = ArrayList()
) : Parcelable {

    /**
     * Only vpoint needs a presence flag, because Parcel ints cannot be null, while writeString
     * accepts the null that surveyName may hold.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(surveyId)
        out.writeString(surveyName)
        // presence flag for the nullable vpoint, followed by its value
        out.writeInt(if (vpoint == null) 0 else 1)
        if (vpoint != null)
            out.writeInt(vpoint)
        out.writeString(surveyDesc)
        out.writeString(newsId)
        out.writeString(banner)
        out.writeString(contentType)
        out.writeString(contentId)
        out.writeString(surveyType)
        out.writeString(countDown)
        // Questions are length-prefixed: a size of 2 is followed by two nested question records,
        // and the reader uses that count to know how many to consume.
        out.writeInt(questions.size)
        questions.iterator().forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyModel> =
            object : Parcelable.Creator<SurveyModel> {
                // Every String field except surveyName is asserted non-null, so a parcel holding
                // null in one of those slots throws NullPointerException. For vpoint, a leading 0
                // yields null, and any other flag makes the next int the value.
                override fun createFromParcel(source: Parcel): SurveyModel {
                    return SurveyModel(
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        listOf<QuestionSurveyModel>().let { list ->
                            val count = source.readInt()
                            (0 until count).mapIndexed { index, _ ->
                                QuestionSurveyModel.CREATOR.createFromParcel(source)
                            }.toList()
                        }
                    )
                }

                override fun newArray(size: Int): Array<SurveyModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero signals that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
