/*
 * Gson-mapped paged response carrying start, end, result, paging, month and year values, message
 * and desc text, and a list of Data rows.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


/**
 * The property initializers supply the value for any key absent from the JSON, since Gson builds
 * this class through its no-arg constructor.
 */
class TopupModel {
    @SerializedName("start")
    var start = 0

    @SerializedName("end")
    var end = 0

    @SerializedName("result")
    var result = 0

    @SerializedName("month")
    var month = ""

    @SerializedName("paging")
    var page = 0

    @SerializedName("year")
    var year = ""

    @SerializedName("message")
    var message: String = ""

    @SerializedName("desc")
    var desc: String = ""

    @SerializedName("data")
    var data: List<Data> = ArrayList()

    /**
     * Each row reads uppercase JSON keys and keeps SUMFEE as text, not a number.
     */
    class Data {

        @SerializedName("USERNAME")
        var username: String = ""

        @SerializedName("CLICKTIME")
        var clickTime: String = ""

        @SerializedName("CONTENTNAME")
        var contentName: String = ""

        @SerializedName("SRVNAME")
        var srvname: String = ""

        @SerializedName("SUMFEE")
        var sumFee: String = ""

    }

}
