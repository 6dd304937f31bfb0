/*
 * Declares suspend calls that fetch sport tournaments, a day's schedule, left menu entries and
 * rankings, each returned as a Resource wrapping a list.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.SportRankingModel
import vn.brivinia.mytvb2c.model.SportScheduleModel
import vn.brivinia.mytvb2c.model.SportTournamentModel

interface SportDataRepository : BaseApi {
    suspend fun getTournaments(): Resource<List<SportTournamentModel>>
    suspend fun getSchedule(date: String): Resource<List<SportScheduleModel>>
    /**
     * Omitting categoryId passes an empty string, and null may also be passed explicitly.
     */
    suspend fun getMenuLeft(sportId: String, categoryId: String? = ""): Resource<List<MenuSupportModel>>
    suspend fun getRanking(tournamentId: String): Resource<List<SportRankingModel>>
}
