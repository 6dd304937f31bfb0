/*
 * Describes one team's row in a league standings table: rank, team identity and logo, count, goal
 * difference, integral and group, with timestamps; Gson fills it from JSON whose snake_case keys
 * SerializedName maps to these camelCase fields.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class SportRankingModel(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("league_id")
        var leagueId: String = "",
        @SerializedName("group_name")
        var groupName: String? = "",

        @SerializedName("team_rank")
        var teamRank: Int,
        @SerializedName("team_id")
        var teamId: String,
        @SerializedName("team_name")
        var teamName: String,
        @SerializedName("team_logo")
        var teamLogo: String,
        @SerializedName("total_count")
        var totalCount:Int,
        @SerializedName("goal_difference")
        var goalDifference:Int,
        @SerializedName("integral")
        var integral:Int,
        @SerializedName("bg_color_group")
        var bgColorGroup: String?="#3F51B5",
        @SerializedName("created_at")
        var createdAt: String,
        @SerializedName("updated_at")
        var updatedAt: String

)
