package vn.brivinia.mytvb2c.model

import unnamed.eg2

/**
 * Only id, leagueId, groupName and bgColorGroup have defaults; every other field must be passed
 * in. groupName and bgColorGroup stay nullable despite non-null defaults.
 */
data class SportRankingModel(
        @eg2("id")
        var id: Int = 0,
        @eg2("league_id")
        var leagueId: String = "",
        @eg2("group_name")
        var groupName: String? = "",

        @eg2("team_rank")
        var teamRank: Int,
        @eg2("team_id")
        var teamId: String,
        @eg2("team_name")
        var teamName: String,
        @eg2("team_logo")
        var teamLogo: String,
        @eg2("total_count")
        var totalCount:Int,
        @eg2("goal_difference")
        var goalDifference:Int,
        @eg2("integral")
        var integral:Int,
        @eg2("bg_color_group")
        var bgColorGroup: String?="#3F51B5",
        @eg2("created_at")
        var createdAt: String,
        @eg2("updated_at")
        var updatedAt: String

)
