/*
 * Receives socket events: connection state, concurrent-user checks, voting, fingerprint, channel
 * schedule blocks, remote pairing, keys and text, voice control, and a request to close the
 * player. Event data arrives as strings, and several failures carry the SocketRequestAction
 * concerned, which is nullable for onCCUError.
 */
package unnamed

import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction

interface SocketEventListener {
    // ------------ SOCKET LISTENER
    fun onSocketConnected()

    fun onSocketConnectedForPlayer()

    fun onSocketReconnectSuccess()

    fun onSocketCannotServe(action: SocketRequestAction)

    fun onSocketError(at: String)

    fun onSocketLostConnection()

    fun onCCUResponse(list: String)

    fun onCCUError(action: SocketRequestAction?)

    fun onCCUTimeOut(action: SocketRequestAction)

    fun onGetVotingResponse(voting: String)

    fun onGetFingerPrintResponse(fingerPrint: String?)

    fun onGetFingerPrintError()

    fun onGetFingerPrintTimeout()

    fun onChannelSchedulesBlock(schedules: String)

    fun onGenerateRemoteKey(key: String?)

    fun pairedRemote()

    fun disconnectRemote()

    fun onReceiveVoiceControlSmart(message: String?)

    fun onReceiveRemoteText(message: String)

    fun onReceiveRemoteKey(message: String)

    fun onCallbackRemoteTimeout()

    fun requireClosePlayer(message: String)
}
