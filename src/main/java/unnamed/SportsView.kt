/*
 * Declares the callbacks a sports view implements, typed on TournamentNavigator through BaseView:
 * a non-null left menu list and nullable schedule, ranking and tournament lists.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.SportRankingModel
import vn.brivinia.mytvb2c.model.SportScheduleModel
import vn.brivinia.mytvb2c.model.SportTournamentModel

interface SportsView : BaseView<TournamentNavigator> {
    fun onMenuLeft(data: MutableList<MenuSupportModel>)
    fun onSchedule(data: MutableList<SportScheduleModel>?)
    fun onRanking(data: MutableList<SportRankingModel>?)
    fun onTournaments(data: MutableList<SportTournamentModel>?)
}
