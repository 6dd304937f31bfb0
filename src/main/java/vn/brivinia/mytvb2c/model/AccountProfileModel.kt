/*
 * Describes a set of account profiles, a profile limit and an auto-login time, all mapped from
 * JSON keys by Gson. Each nested Profile can also pass through an Android Parcel. writeToParcel
 * writes ten strings and then two ints. CREATOR.createFromParcel reads them back in that same
 * order to rebuild the constructor arguments. Only interests may be null on both sides; every
 * other string read is asserted non-null.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountProfileModel(
        @SerializedName("profiles") var profiles: MutableList<Profile> = ArrayList(),
        @SerializedName("max_profile") val maxProfile: String = "",
        @SerializedName("time_auto_login") val timeAutoLogin: String = "10",
) {
    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor. interests is
     * the only nullable property.
     */
    data class Profile(
        @SerializedName("PROFILE_ID") val profileId: String = "",
        @SerializedName("PROFILE_NAME") val profileName: String = "",
        @SerializedName("MEMBER_ID") val memberId: String = "",
        @SerializedName("AVATAR_ID") val avatarId: String = "",
        @SerializedName("AVATAR_IMG") val avatarImg: String = "",
        @SerializedName("GENDER") val gender: String = "",
        @SerializedName("INTERESTS") val interests: String? = "",
        @SerializedName("AGE") val age: String = "",
        @SerializedName("TYPE") val type: String = "",
        @SerializedName("CREATE_DATE") val createDate: String = "",
        @SerializedName("is_profile_default") val isProfileDefault: Int = 0,
        @SerializedName("type_view") val typeView: Int = 0,
    ) : Parcelable {
        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Profile> {

            override fun createFromParcel(parcel: Parcel): Profile {

                // Arguments are positional, so the reads must follow writeToParcel field for
                // field; the seventh read is interests and is left nullable. A null read in any
                // other string slot throws NullPointerException from !!.
                return Profile(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            /**
             * Returns an array of nulls; the caller fills each slot.
             */
            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            // 0 means the parcel carries no file descriptors.
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.profileId)
            out.writeString(this.profileName)
            out.writeString(this.memberId)
            out.writeString(this.avatarId)
            out.writeString(this.avatarImg)
            out.writeString(this.gender)
            // interests may be null here; writeString accepts null, and the matching read keeps it
            // nullable.
            out.writeString(this.interests)
            out.writeString(this.age)
            out.writeString(this.type)
            out.writeString(this.createDate)
            // Both ints follow all ten strings, which matches the two readInt calls at the end of
            // createFromParcel.
            out.writeInt(this.isProfileDefault)
            out.writeInt(this.typeView)
        }
    }
}
