/*
 * Describes one logo placement record with its axis position, ratio, image and a time window given
 * both as Long values and as strings. Every field is required, and Parcelize generates the Parcel
 * handling.
 */
package vn.brivinia.mytvb2c.data.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.SerializedName

@SuppressLint("ParcelCreator")
@Parcelize
data class LogoConfigModel(
    @SerializedName("ID") val id: Int,
    @SerializedName("NAME") val name: String,
    @SerializedName("X_AXIS") val x: Int,
    @SerializedName("Y_AXIS") val y: Int,
    @SerializedName("RATIO") val ratio: Int,
    @SerializedName("LOGO") val logo: String,
    @SerializedName("START_TIME") val startTime: Long,
    @SerializedName("END_TIME") val endTime: Long,
    @SerializedName("S_TIME") val sStartTime: String,
    @SerializedName("E_TIME") val sEndTime: String,
) : Parcelable
