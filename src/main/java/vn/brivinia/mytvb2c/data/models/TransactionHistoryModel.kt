/*
 * Holds one transaction-history record whose properties map to snake_case JSON keys through Gson's
 * @SerializedName.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName


/**
 * Every field, including the package day count, is kept as a non-null String.
 */
data class TransactionHistoryModel(
    @SerializedName("package_code")
    val pkgCode: String,
    @SerializedName("package_name")
    val pkgName: String,
    @SerializedName("package_day")
    val pkgDay: String,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("action_type")
    val actionType: String

)
