package vn.brivinia.mytvb2c.model

import unnamed.eg2

/**
 * Only id, names and logos have defaults. The away score key is camel-case "awayScore", unlike
 * "home_score" and every other key.
 */
data class SportScheduleModel(
        @eg2("id")
        var id: String = "",
        @eg2("away_name")
        var awayName: String = "",
        @eg2("away_logo")
        var awayLogo: String = "",
        @eg2("home_name")
        var homeName: String = "",
        @eg2("home_logo")
        var homeLogo: String = "",
        @eg2("match_time")
        var matchTime: String,
        @eg2("time_local")
        var timeLocal: String,
        @eg2("awayScore")
        var awayScore: Int,
        @eg2("home_score")
        var homeScore: Int,
        @eg2("pen_score")
        var penScore: String,
        @eg2("status")
        var status: Int,
        @eg2("text_status")
        var textStatus: String

)
