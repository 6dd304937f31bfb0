/*
 * Mutable pair of suggestion text and an icon resource id, zero by default.
 */
package vn.brivinia.mytvb2c.model

class GeneralSearchSuggestionModel {
    var text: String = ""
    var iconRes: Int = 0
}
