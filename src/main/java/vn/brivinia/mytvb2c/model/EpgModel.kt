/*
 * Gson maps a response's categories, channel schedules, day count and category image onto this
 * class through the SerializedName keys.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class EpgModel(

    @SerializedName("category")
    val category: List<CateModel>,
    @SerializedName("schedule")
    val schedule: List<EpgSchedule>,
    @SerializedName("num_day")
    val numDay: Int,
    @SerializedName("img_cate")
    val imageCate: String

) {
    data class CateModel(
        @SerializedName("id")
        val cateId: String,
        @SerializedName("name")
        val cateName: String
    ) {
        /**
         * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it.
         */
        var checked = false
    }

}
