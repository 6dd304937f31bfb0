/*
 * Carries a promotion image path with a list of buttons placed by string size, offset and radius
 * values. The values are read from JSON through Gson keys and passed between Android components as
 * a Parcelable. writeToParcel and createFromParcel mirror each other: the path, then the button
 * count, then each button's six strings. A change to either side must be made to the other.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionInfoModel(
    @SerializedName("path")
    val imagePath: String,
    @SerializedName("btn")
    val btnList: List<Button>
) : Parcelable {
    class Button(
        @SerializedName("title")
        val title: String,
        @SerializedName("width")
        val width: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("top")
        val top: String,
        @SerializedName("left")
        val left: String,
        @SerializedName("border-radius")
        val borderRadius: String
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                // Reads the strings in the order writeToParcel writes them (title, width, height,
                // top, left, borderRadius), and each !! throws if a null was written at that
                // position.
                return Button(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(width)
            parcel.writeString(height)
            parcel.writeString(top)
            parcel.writeString(left)
            parcel.writeString(borderRadius)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionInfoModel> {
        override fun createFromParcel(parcel: Parcel): PromotionInfoModel {
            val path = parcel.readString()!!
            // The count tells how many Button records follow, so a size of 2 means twelve strings
            // are read after the path.
            val size = parcel.readInt()
            val list = mutableListOf<PromotionInfoModel.Button>()
            repeat(size) {
                // Buttons are read inline through Button.CREATOR rather than readParcelable,
                // matching writeToParcel, which writes no class name before each record.
                list.add(Button.CREATOR.createFromParcel(parcel))
            }
            return PromotionInfoModel(path, list)
        }

        override fun newArray(size: Int): Array<PromotionInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeInt(btnList.size)
        // Each button appends its fields straight into this same parcel, so the records sit back
        // to back after the count.
        btnList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
