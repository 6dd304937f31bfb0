package unnamed

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The live-score server's calls (missing from the tree, written from LiveScoreRepositoryImpl):
 * tournaments, a tournament's match schedule and its ranking, each answered as
 * `{result, message, data}`. The base URL is the service config's `livescore` (ServerConfig).
 */
interface LivescoreApi {
    @GET("livescore/leagues")
    suspend fun getLeagues(): JsonObject

    @GET("livescore/schedule")
    suspend fun getSchedule(@Query("league_id") leagueId: String): JsonObject

    @GET("livescore/ranking")
    suspend fun getRanking(@Query("league_id") leagueId: String): JsonObject
}
