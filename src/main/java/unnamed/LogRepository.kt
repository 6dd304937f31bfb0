package unnamed

import java.io.File
import vn.brivinia.mytvb2c.data.models.RequestParam

/**
 * Sends the app's logs: screen behaviour, watch durations and player errors.
 */
interface LogRepository {
    fun sendLogBehaviour(domainUrl: String, data: String, file: File?)

    fun sendLogDurationKafka(domainUrl: String, params: RequestParam)

    fun sendLogErrorPlayer(domainUrl: String, params: RequestParam)

    suspend fun sendLogBehaviourV2(domainUrl: String?, data: String?)
}
