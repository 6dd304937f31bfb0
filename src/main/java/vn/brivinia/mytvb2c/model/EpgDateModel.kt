/*
 * Mutable state for one date entry: display strings plus selected, today and tomorrow flags.
 */
package vn.brivinia.mytvb2c.model

class EpgDateModel {
    var date = ""
    var title = ""
    var nameOfDay: String? = ""
    var day = ""
    var checked = false
    var currentDate = false
    var tomorrow = false

    fun isCurrentDate() = currentDate

    fun isTomorrow() = tomorrow
}
