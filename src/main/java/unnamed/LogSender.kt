/*
 * Forwards behaviour, duration and player-error logs to one shared LogBehaviourApi, skipping each
 * send when its target URL is empty; the behaviour URL comes from the caller, the other two from
 * PluginServer.
 */
package unnamed

import android.text.TextUtils
import java.io.File
import vn.brivinia.mytvb2c.data.models.RequestParam

object LogSender {
    private val sender = LogBehaviourApi()

    fun sendLogBehaviour(domainUrl: String, data: String, file: File?) {
        if (TextUtils.isEmpty(domainUrl)) {
            return
        }

        sender.sendLogBehaviour(domainUrl, data, file)
    }

    /**
     * Duration logs go through the sender's Kafka call, using the URL held in
     * PluginServer.logDurationServer.
     */
    fun sendLogDuration(params: RequestParam) {
        if (PluginServer.logDurationServer.isEmpty()) {
            return
        }

        sender.sendLogDurationKafka(PluginServer.logDurationServer, params)
    }

    fun sendLogErrorPlayer(params: RequestParam) {
        if (PluginServer.logErrorPlayer.isEmpty()) {
            return
        }

        sender.sendLogErrorPlayer(PluginServer.logErrorPlayer, params)
    }
}
