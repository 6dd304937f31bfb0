/*
 * Mutable holder for one launcher cell. Every field starts at zero, empty or false, except
 * contentSingle, which starts at 1.
 */
package vn.brivinia.mytvb2c.model

class CustomLauncherModel {
    var row: Int = 0
    var column: Int = 0
    var cateTitle: String = ""
    var contentTitle: String = ""
    var typeGroup: Int = 0
    var contentId: String = ""
    var typeId: String = ""
    var contentSingle: Int = 1
    var isViewMore = false
    var partition: String = ""
    var recommendation: String = ""
    var serviceId: String = ""
}
