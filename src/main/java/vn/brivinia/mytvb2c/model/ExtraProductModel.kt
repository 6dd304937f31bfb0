/*
 * Gson fills this product record from JSON, and Parcelize generates its Parcelable code so
 * instances can be written to and read from a Parcel.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor, and absent keys
 * keep these defaults.
 */
@Parcelize
data class ExtraProductModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("register")
    val register: Int = 0,
    @SerializedName("content_type")
    val contentType: String = "",
    @SerializedName("product_code")
    val productCode: String = "",
    @SerializedName("service_code")
    val serviceCode: String = "",
    @SerializedName("message")
    val message: String = ""
) : Parcelable
