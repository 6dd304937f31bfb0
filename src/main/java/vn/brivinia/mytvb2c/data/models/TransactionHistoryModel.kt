package vn.brivinia.mytvb2c.data.models

import unnamed.eg2

/**
 * All fields, including the day count and creation date, are plain strings.
 */
data class TransactionHistoryModel(
    @eg2("package_code")
    val pkgCode: String,
    @eg2("package_name")
    val pkgName: String,
    @eg2("package_day")
    val pkgDay: String,
    @eg2("create_date")
    val createDate: String,
    @eg2("channel")
    val channel: String,
    @eg2("action")
    val action: String,
    @eg2("action_type")
    val actionType: String

)
