/*
 * Represents one survey question with its answer choices, mapped from JSON through Gson keys and
 * passed between components as a Parcelable. writeToParcel writes six strings, then the choice
 * count, then each choice inline. CREATOR reads them back in the same order, so both sides must
 * change together. questionText and choices are var, so they can be replaced after construction.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionSurveyModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("survey_id")
    val surveyId: String,
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("order")
    val order: String,
    @SerializedName("question_text")
    var questionText: String,
    @SerializedName("question_type")
    val questionType: String,
    @SerializedName("choices")
    var choices: MutableList<OptionSurveyModel> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(surveyId)
        parcel.writeString(questionId)
        parcel.writeString(order)
        parcel.writeString(questionText)
        parcel.writeString(questionType)
        // The count tells createFromParcel how many choices to read, and an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(choices.size)
        choices.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionSurveyModel> {
        override fun createFromParcel(parcel: Parcel): QuestionSurveyModel {
            // Each !! throws a NullPointerException if the parcel holds a null string at that
            // position.
            val id = parcel.readString()!!
            val surveyId = parcel.readString()!!
            val questionId = parcel.readString()!!
            val order = parcel.readString()!!
            val questionText = parcel.readString()!!
            val questionType = parcel.readString()!!
            val choicesSize = parcel.readInt()
            val choices = mutableListOf<OptionSurveyModel>()
            repeat(choicesSize) {
                // Each choice must read exactly what its own writeToParcel wrote, so the parcel
                // position lands on the start of the next choice.
                choices.add(OptionSurveyModel.CREATOR.createFromParcel(parcel))
            }
            return QuestionSurveyModel(id, surveyId, questionId, order, questionText, questionType, choices)
        }

        override fun newArray(size: Int): Array<QuestionSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}
