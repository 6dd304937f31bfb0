/*
 * Holds a product's price options, mapped from JSON through Gson's SerializedName keys, where each
 * nested Data entry is one priced period with its package codes and text.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class ProductTimeModel(
    @SerializedName("list_price")
    val listPrice: List<Data>,
    @SerializedName("note")
    val noteMessage: String,
    @SerializedName("description")
    val desc: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_title")
    val productTitle: String
) {
    /**
     * The defaults on several fields apply only when a Data is built in Kotlin code with those
     * arguments left out.
     */
    data class Data(
        @SerializedName("selfcare_package_id")
        val selfcarePackageId: String,
        @SerializedName("list_price_id")
        val priceId: String = "",
        @SerializedName("number_month")
        val numMonth: Int = 0,
        @SerializedName("text_month")
        val textMonth: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("price")
        val price: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("package_code")
        val packageCode: String,
        @SerializedName("package_type")
        val packageType: String
    ) {
        /**
         * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore
         * it, and it starts false on each instance.
         */
        var isChecked = false
    }
}
