/*
 * Talks to a separate interactive server for tokens, voting socket checks and vote answers. Each
 * method first reads PluginServer.interactiveServer. If it is null or empty, the method returns an
 * immediate result of -1 and makes no request. Otherwise it builds a new ApiService client for
 * that server on every call, adds the API version to the path, and posts through
 * createObservableWithoutReAuthenticate, so a failed call is not retried with a fresh login.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class InteractiveRepository : BaseRepository() {
    fun getTokenPritatro(): Observable<JsonObject> {
        // Without a configured interactive server, answer with result -1
        if (PluginServer.interactiveServer.isNullOrEmpty()) {
            return Observable.just(JsonObject().apply {
                addProperty("result", -1)
            })
        }
        // The token request carries no fields beyond what RequestParam.build() supplies.
        return createObservableWithoutReAuthenticate(
            ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.interactiveServer
            ),
            appendApiVersion("interactive/pritatro-create-token"),
            RequestParam.build()
        )
    }

    fun checkVotingSocket(channelId: String): Observable<JsonObject> {
        // This is the same guard as in getTokenPritatro, so callers must treat result -1 as having
        // no interactive server.
        if (PluginServer.interactiveServer.isNullOrEmpty()) {
            return Observable.just(JsonObject().apply {
                addProperty("result", -1)
            })
        }
        return createObservableWithoutReAuthenticate(
            ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.interactiveServer
            ),
            appendApiVersion("interactive/check-socket"),
            RequestParam.build().apply {
                put("channel_id", channelId)
                // The platform is fixed as ANDROID_TV for both the socket check and the vote.
                put("interactive_platform", "ANDROID_TV")
            })
    }

    fun submitVoting(answer: String, voteId: String): Observable<JsonObject> {
        if (PluginServer.interactiveServer.isNullOrEmpty()) {
            return Observable.just(JsonObject().apply {
                addProperty("result", -1)
            })
        }
        return createObservableWithoutReAuthenticate(
            ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.interactiveServer
            ),
            appendApiVersion("interactive/vote-response-v2"),
            RequestParam.build().apply {
                put("answer_data", answer)
                put("vote_id", voteId)
                put("interactive_platform", "ANDROID_TV")
            })
    }
}
