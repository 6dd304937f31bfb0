/*
 * Provides sports data. Rankings, tournaments and schedules come from a separate live-score
 * server, while the left menu comes through the main service. The three live-score calls follow
 * one pattern: return an error Resource at once if no live-score server is set, otherwise build a
 * LivescoreApi client for that server and run the request through
 * safeApiResultWithoutReAuthenticateOld with a list type token. getMenuLeft posts module and
 * category ids to "menu-left" through safeApiResult.
 */
package unnamed

import android.text.TextUtils
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.SportRankingModel
import vn.brivinia.mytvb2c.model.SportScheduleModel
import vn.brivinia.mytvb2c.model.SportTournamentModel

class LiveScoreRepositoryImpl : LogRepositoryImpl(), SportDataRepository {

    override suspend fun getRanking(id: String): Resource<List<SportRankingModel>> {
        // The check comes before building the client, so no client is made without a server
        // address.
        if (TextUtils.isEmpty(ServerConfig.liveScoreServer)) {
            return Resource.error(Throwable("Domain invalid"))
        }
        // A new client is built on every call, so a changed live-score server takes effect on the
        // next request.
        val oldServerApi = ApiClientFactory.create(
            LivescoreApi::class.java,
            ServerConfig.liveScoreServer
        )
        return safeApiResultWithoutReAuthenticateOld({
            oldServerApi.getRanking(id)
        }, RankingListType(), apiName = "")
    }

    override suspend fun getTournaments(): Resource<List<SportTournamentModel>> {
        if (TextUtils.isEmpty(ServerConfig.liveScoreServer)) {
            return Resource.error(Throwable("Domain invalid"))
        }
        val oldServerApi = ApiClientFactory.create(
            LivescoreApi::class.java,
            ServerConfig.liveScoreServer
        )
        return safeApiResultWithoutReAuthenticateOld({
            oldServerApi.getLeagues()
        }, TournamentListType(), apiName = "")
    }

    override suspend fun getSchedule(id: String): Resource<List<SportScheduleModel>> {
        if (TextUtils.isEmpty(ServerConfig.liveScoreServer)) {
            return Resource.error(Throwable("Domain invalid"))
        }
        val oldServerApi = ApiClientFactory.create(
            LivescoreApi::class.java,
            ServerConfig.liveScoreServer
        )
        return safeApiResultWithoutReAuthenticateOld({
            oldServerApi.getSchedule(id)
        }, ScheduleListType(), apiName = "")
    }

    override suspend fun getMenuLeft(
        moduleId: String, cateId: String?
    ): Resource<List<MenuSupportModel>> {
        val param = RequestParam.build().apply {
            put("module_id", moduleId)
            // cateId is passed as given even when null.
            put("cate_id", cateId)
        }
        return safeApiResult({
            service.postAsync("menu-left", param)
        }, MenuSupportListType(), apiName = "menu-left")
    }

}
