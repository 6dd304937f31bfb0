package vn.brivinia.mytvb2c.model

/**
 * All flags start false, and nothing here keeps them mutually exclusive.
 */
class EpgDateModel {
    var date = ""
    var title = ""
    var nameOfDay = ""
    var day = ""
    var isChecked = false
    var isCurrentDate = false
    var isTomorrow = false
}
