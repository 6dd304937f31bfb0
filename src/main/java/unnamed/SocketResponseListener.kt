/*
 * Receives parsed socket replies, namely CCU ping codes and suggestions and votings tagged by
 * type, and exposes an optional player seek controller.
 */
package unnamed

import vn.brivinia.mytvb2c.model.SuggestionModel
import vn.brivinia.mytvb2c.model.VotingModel

interface SocketResponseListener {
    fun onPingCCUResponse(code: Int, serviceName: String)

    val playerController: PlayerSeekControl?

    fun onGetSuggestionResponseFormSocket(type: String, suggestion: SuggestionModel)

    fun onGetVotingResponseFromSocket(type: String, voting: VotingModel)
}
