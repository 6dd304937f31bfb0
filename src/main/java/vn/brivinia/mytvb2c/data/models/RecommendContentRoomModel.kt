/*
 * Mutable record of a recommendation row, holding a profile id, an expiry value and its items as
 * JSON text.
 */
package vn.brivinia.mytvb2c.data.models

class RecommendContentRoomModel {
    var id: Int = 0
    var sortOrder: Int = 0
    var posterLayout: Int = 0
    var expireDate: Long = 0
    var profileId: String = ""
    var text: String = ""
    var dataJson: String = ""
}
