/*
 * Holds one answer choice of a survey question and lets it cross a Parcel. writeToParcel writes
 * all seven properties, including the mutable selection state and answerOther, and CREATOR reads
 * them back in the same order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

/**
 * isSelected is a constructor property, so it counts in equals, hashCode and copy and survives
 * parcelling.
 */
data class OptionSurveyModel(
        @SerializedName("question_choice_id") val questionChoiceId: String,
        @SerializedName("question_id") val questionId: String,
        @SerializedName("choice_text") var choiceText: String = "",
        @SerializedName("choice_type") var choiceType: String = "",
        @SerializedName("order") val order: String = "1",
        var isSelected: Boolean = false,
        var answerOther: String = "") : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(questionChoiceId)
        out.writeString(questionId)
        out.writeString(choiceText)
        out.writeString(choiceType)
        out.writeString(order)
        // The Boolean is stored as an Int: 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(answerOther)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionSurveyModel> {
        override fun createFromParcel(parcel: Parcel): OptionSurveyModel {
            // Every string read uses !!, which holds because the writer only writes non-null
            // properties. Reordering either side would shift every field.
            return OptionSurveyModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OptionSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}
