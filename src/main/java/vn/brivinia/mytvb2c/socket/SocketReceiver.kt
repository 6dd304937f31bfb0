/*
 * Turns socket broadcast intents into calls on a SocketEventListener. The receiving context must
 * itself implement the listener; otherwise, or with a null intent, nothing happens. The int extra
 * callback_action is matched against SocketCallbackAction codes. The chosen branch forwards the
 * string extra data, a SocketRequestAction decoded from request_action, or nothing. Codes with no
 * branch are ignored, including NONE, which is the default when the extra is missing.
 */
package vn.brivinia.mytvb2c.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.SocketEventListener
import vn.brivinia.mytvb2c.socket.enum_clz.SocketCallbackAction
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction

class SocketReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The context is the listener, so registering this receiver from a context that is not a
        // listener turns every broadcast into a no-op.
        if (context is SocketEventListener && null != intent) {
            val listener = context as SocketEventListener
            // A missing callback_action yields NONE's -1, which matches no branch below.
            var callbackAction = intent.getIntExtra(
                "callback_action",
                SocketCallbackAction.NONE.action
            )
            // A missing data extra becomes an empty string, so listeners that take data always get
            // a non-null value, even when the sender omits it.
            var data = intent.getStringExtra("data") ?: ""
            // Branches compare raw ints rather than enum constants. The order would matter only if
            // two SocketCallbackAction entries shared a code, and as declared every code is
            // distinct.
            if (callbackAction == SocketCallbackAction.GENERATE_REMOTE_CODE.action) {
                listener.onGenerateRemoteKey(data)
            } else if (callbackAction == SocketCallbackAction.PAIRED_REMOTE.action) {
                listener.pairedRemote()
            } else if (callbackAction == SocketCallbackAction.RECEIVER_REMOTE_KEY.action) {
                listener.onReceiveRemoteKey(data)
            } else if (callbackAction == SocketCallbackAction.RECEIVER_REMOTE_TEXT.action) {
                listener.onReceiveRemoteText(data)
            } else if (callbackAction == SocketCallbackAction.CONNECT_REMOTE_TIMEOUT.action) {
                listener.onCallbackRemoteTimeout()
            } else if (callbackAction == SocketCallbackAction.DISCONNECT_REMOTE.action) {
                listener.disconnectRemote()
            } else if (callbackAction == SocketCallbackAction.ON_GET_VOTING_ID_RESPONSE.action) {
                listener.onGetVotingResponse(data)
            } else if (callbackAction == SocketCallbackAction.CCU_RESPONSE.action) {
                listener.onCCUResponse(data)
            } else if (callbackAction == SocketCallbackAction.CCU_ERROR.action) {
                // The CCU error and timeout branches decode request_action into the failed
                // request; a missing or unknown code becomes SocketRequestAction.NONE through
                // find.
                var socketRequestAction = intent.getIntExtra(
                    "request_action",
                    SocketRequestAction.NONE.action
                )
                listener.onCCUError(SocketRequestAction.find(socketRequestAction))
            } else if (callbackAction == SocketCallbackAction.CCU_TIMEOUT.action) {
                var socketRequestAction = intent.getIntExtra(
                    "request_action",
                    SocketRequestAction.NONE.action
                )
                listener.onCCUTimeOut(SocketRequestAction.find(socketRequestAction))
            } else if (callbackAction == SocketCallbackAction.REQUIRE_CLOSE_PLAYER.action) {
                listener.requireClosePlayer(data)
            } else if (callbackAction == SocketCallbackAction.GET_FINGER_PRINT_RESPONSE.action) {
                listener.onGetFingerPrintResponse(data)
            } else if (callbackAction == SocketCallbackAction.GET_FINGER_PRINT_ERROR.action) {
                // Finger-print error and timeout carry no payload, unlike the response branch
                // above.
                listener.onGetFingerPrintError()
            } else if (callbackAction == SocketCallbackAction.GET_FINGER_PRINT_TIMEOUT.action) {
                listener.onGetFingerPrintTimeout()
            } else if (callbackAction == SocketCallbackAction.SOCKET_CANNOT_SERVE.action) {
                // Same request_action decoding as the CCU branches, here telling the listener
                // which request the socket could not serve.
                var socketRequestAction = intent.getIntExtra(
                    "request_action",
                    SocketRequestAction.NONE.action
                )
                listener.onSocketCannotServe(SocketRequestAction.find(socketRequestAction))
            } else if (callbackAction == SocketCallbackAction.ERROR.action) {
                listener.onSocketError(data)
            } else if (callbackAction == SocketCallbackAction.LOST_CONNECT.action) {
                listener.onSocketLostConnection()
            } else if (callbackAction == SocketCallbackAction.RECONNECT_SUCCESS.action) {
                listener.onSocketReconnectSuccess()
            } else if (callbackAction == SocketCallbackAction.ON_CHANNEL_SCHEDULES_BLOCK.action) {
                listener.onChannelSchedulesBlock(data)
            } else if (callbackAction == SocketCallbackAction.CONNECTED.action) {
                listener.onSocketConnected()
            } else if (callbackAction == SocketCallbackAction.CONNECTED_FOR_PLAYER.action) {
                listener.onSocketConnectedForPlayer()
            } else if (callbackAction == SocketCallbackAction.RECEIVER_VOICE_CONTROL_SMART.action){
                listener.onReceiveVoiceControlSmart(data)
            }
        }
    }
}
