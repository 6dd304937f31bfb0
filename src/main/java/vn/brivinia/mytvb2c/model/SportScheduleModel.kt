/*
 * Describes one match in a sports schedule: both teams' names and logos, two time strings, scores,
 * penalty score as text and a numeric plus text status, filled by Gson from the JSON keys named in
 * SerializedName.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class SportScheduleModel(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("away_name")
        var awayName: String = "",
        @SerializedName("away_logo")
        var awayLogo: String = "",
        @SerializedName("home_name")
        var homeName: String = "",
        @SerializedName("home_logo")
        var homeLogo: String = "",
        @SerializedName("match_time")
        var matchTime: String,
        @SerializedName("time_local")
        var timeLocal: String,
        @SerializedName("awayScore")
        var awayScore: Int,
        @SerializedName("home_score")
        var homeScore: Int,
        @SerializedName("pen_score")
        var penScore: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("text_status")
        var textStatus: String

)
