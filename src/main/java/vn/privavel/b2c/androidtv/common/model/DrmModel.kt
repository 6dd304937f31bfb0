/*
 * DrmModel carries the DRM and license settings for playback. Gson fills it from JSON through the
 * SerializedName keys, and it crosses Android component boundaries as a Parcelable. The
 * writeToParcel method writes the fields in constructor order, and CREATOR reads them back in that
 * same order, so the two lists must always change together. Only drmTodayAssetId and variantId may
 * be null; drmTodayToken and refreshToken are mutable and default to empty strings.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrmModel(
    @SerializedName("license_server")
    val licenseServer: String,
    @SerializedName("custom_data")
    val customData: String,
    @SerializedName("authen_token")
    val authenToken: String,
    @SerializedName("vmx_token")
    val vmwToken: String,
    @SerializedName("drm_type")
    val drmType: String,
    @SerializedName("renew_url")
    val renewUrl: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("drm_today_assetid")
    val drmTodayAssetId: String?,
    @SerializedName("drm_today_session")
    val drmTodaySession: String,
    @SerializedName("drm_today_userid")
    val drmTodayUserId: String,
    @SerializedName("drm_provider")
    val drmProvider: String,
    @SerializedName("ping_server")
    val pingServer: String,

    @SerializedName("ping_timeout")
    val pingTimeOut: Int,

    @SerializedName("ping_operator_id")
    val pingOperatorId: Int,

    @SerializedName("drm_today_message")
    val drmTodayMessage: String,

    @SerializedName("drm_today_variantid")
    val variantId: String?,

    @SerializedName("drm_today_token")
    var drmTodayToken: String = "",

    @SerializedName("refresh_token")
    var refreshToken: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrmModel> = object : Parcelable.Creator<DrmModel> {
            // The reads must follow writeToParcel exactly: 16 strings and two ints, with the ints
            // in the 13th and 14th positions. Only the 8th and 16th reads skip the !! check, so a
            // null in any other string slot throws NullPointerException while unparcelling.
            override fun createFromParcel(source: Parcel) = with(source) {
                DrmModel(
                    readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString(), readString()!!, readString()!!,
                    readString()!!, readString()!!, readInt(), readInt(), readString()!!,
                    readString(), readString()!!, readString()!!
                )
            }

            // The array comes back filled with nulls for the Parcelable framework to populate.
            override fun newArray(size: Int): Array<DrmModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order defines the wire layout, and nullable fields are written as they are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(licenseServer)
        writeString(customData)
        writeString(authenToken)
        writeString(vmwToken)
        writeString(drmType)
        writeString(renewUrl)
        writeString(deviceId)
        writeString(drmTodayAssetId)
        writeString(drmTodaySession)
        writeString(drmTodayUserId)
        writeString(drmProvider)
        writeString(pingServer)
        writeInt(pingTimeOut)
        writeInt(pingOperatorId)
        writeString(drmTodayMessage)
        writeString(variantId)
        writeString(drmTodayToken)
        writeString(refreshToken)
    }
}
