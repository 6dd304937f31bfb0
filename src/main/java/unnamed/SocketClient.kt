/*
 * Wraps a Socket.IO client. connect builds a socket from the host and config, registers lifecycle
 * listeners that drive connectionState and the caller's callbacks, then starts the connection.
 * addListener and removeListener act only on a connected socket. emit sends only in the READY
 * state and also hands the event to helper. disconnect sets intentionalDisconnect, which lets the
 * disconnect listener tell a requested close from a dropped link, and after a reconnect the
 * connect listener re-sends restoreServices.
 */
package unnamed

import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.HttpUrl
import java.net.UnknownHostException
import org.json.JSONObject

class SocketClient() {

    var socket: Socket? = null

    /**
     * Set to CONNECT_ERROR by connect_error, and reset to NONE on each connect and on each
     * unexpected disconnect.
     */
    var lastError: NetworkErrorCode? = null

    /**
     * Last attempt number reported by reconnect_attempt. It is reset to 0 on connect and compared
     * with config.reconnectionAttempts to decide when connect_error reaches onError.
     */
    var reconnectAttempts: Int = 0

    /**
     * Set before a requested close so the next disconnect event skips the unexpected-disconnect
     * path; that event clears it again.
     */
    var intentionalDisconnect: Boolean = false

    var connectionState: ConnectionState = ConnectionState.NO_CONNECT

    val helper by lazy { EventLogger2() }

    /**
     * Milliseconds given to each EmitCallback; refreshed on every new connect, and 20000 when
     * config is null.
     */
    var timeout: Long = 20000

    /**
     * Acknowledgement passed to socket.emit. The DelayedAction base receives the timeout and
     * timeoutCallback, and on an ack the base call runs before the args are logged and passed to
     * callback.
     */
    class EmitCallback(
        val callback: ((Array<out Any?>) -> Unit)?,
        val timeoutCallback: (() -> Unit)?,
        timeout: Long
    ) :
        DelayedAction(timeout, timeoutCallback) {

        override fun call(vararg args: Any?) {
            super.call(*args)
            SocketLogger.log("callback: ", args)
            callback?.invoke(args)
        }
    }

    fun connect(
        host: String,
        manufacturerId: String,
        memberId: String,
        config: Config?,
        onConnected: (() -> Unit)?,
        onFirstConnect: (() -> Unit)?,
        onFinalDisconnect: (() -> Unit)?,
        onBusy: (() -> Unit)?,
        onError: ((Exception?) -> Unit)?,
        onUnexpectedDisconnect: (() -> Unit)?,
        onReconnected: (() -> Unit)?

    ) {
        // An already connected socket is reused: no new socket is made and only onConnected fires,
        // not onFirstConnect.
        if (socket?.connected() == true) {
            connectionState = ConnectionState.READY
            onConnected?.invoke()
        } else if (connectionState == ConnectionState.WAITING_CONNECT || connectionState == ConnectionState.WAITING_RECONNECT || connectionState == ConnectionState.RECONNECTING) {
            onBusy?.invoke()
        } else {
            val url = HttpUrl.parse(host)
            // An unparseable host stops here with CANNOT_ESTABLISH_CONNECTION and an
            // UnknownHostException, and no socket is created.
            if (url == null) {
                connectionState = ConnectionState.CANNOT_ESTABLISH_CONNECTION
                onError?.invoke(UnknownHostException())
                return
            }

            // Must be set before connecting, because the connect listener uses WAITING_CONNECT to
            // tell a first connect from a reconnect.
            connectionState = ConnectionState.WAITING_CONNECT

            val opts = IO.Options()
            opts.transports = arrayOf("websocket", "polling")
            opts.query = "clientType=B2C&manufacturerId=$manufacturerId&memberId=$memberId"

            // Reconnection is on only when config asks for it; with a null config, reconnection =
            // false and the library defaults apply.
            if (config != null && config.reconnection) {
                opts.reconnectionAttempts = config.reconnectionAttempts
                opts.reconnectionDelay = config.reconnectionDelay
                opts.randomizationFactor = config.randomizationFactor
                opts.timeout = config.timeout
                opts.reconnection = true

            } else {
                opts.reconnection = false
                config?.let {
                    opts.timeout = config.timeout
                }
            }

            SocketLogger.log("connect socket with host: $host\t;query: ${opts.query};\t socket config: ${config?.toStringForLog()}")

            // Matches opts.timeout when config is set: a config.timeout of 5000 gives each emit a
            // 5000 ms ack timeout.
            timeout = config?.timeout ?: 20000
            // The previous socket's listeners go first: IO.socket hands back a new socket, so the
            // old one would otherwise still fire them.
            socket?.off()
            socket = IO.socket(host, opts)

            socket?.on("connect") {
                // Any other state here, such as RECONNECTING or WAITING_RECONNECT, is treated as a
                // reconnect.
                if (connectionState == ConnectionState.WAITING_CONNECT) {
                    SocketLogger.log("on socket connected: ${socket?.id()}")
                    connectionState = ConnectionState.READY
                    onConnected?.invoke()
                    onFirstConnect?.invoke()
                } else {
                    SocketLogger.log("on socket reconnected: ${socket?.id()}")
                    connectionState = ConnectionState.READY
                    onReconnected?.invoke()

                    // Sent after the state becomes READY, because emit drops events in any other
                    // state.
                    emit("restoreServices", JSONObject().apply {
                        put("member_id", memberId)
                        put("manufacturer_id", manufacturerId)
                    })
                }
                logDebugEvents()
                lastError = NetworkErrorCode.NONE
                reconnectAttempts = 0
            }

            socket?.on("reconnect_attempt") {
                SocketLogger.log("on socket reconnect attempt: ${Gson().toJson(it)}")
                connectionState = ConnectionState.RECONNECTING
                // reconnect_attempt may arrive without arguments, in which case only the state
                // changes.
                if (it.isEmpty()) return@on
                reconnectAttempts = it[0] as Int
            }

            socket?.on("connect_error") {
                SocketLogger.log("on connect error: ${Gson().toJson(it)}")
                connectionState = ConnectionState.ERROR
                lastError = NetworkErrorCode.CONNECT_ERROR
                // With reconnection on, onError fires only when the reported attempt equals the
                // configured limit; with a limit of 5, only the error after attempt 5 is reported.
                // Without reconnection, every connect error is reported.
                if (config != null && config.reconnection) {
                    if (reconnectAttempts == config.reconnectionAttempts) {
                        val error = it[0] as? Exception
                        onError?.invoke(error)
                    }
                } else {
                    val error = it[0] as? Exception
                    onError?.invoke(error)
                }

            }

            socket?.on("reconnect") {
                // reconnection is handled by the "connect" listener
            }

            socket?.on("disconnect") {
                SocketLogger.log("on disconnect")
                if (!intentionalDisconnect) {
                    onUnexpectedDisconnect?.invoke()
                    lastError = NetworkErrorCode.NONE

                    // With reconnection on, the library is left to reconnect and the connect
                    // listener later sees WAITING_RECONNECT. Otherwise the connection is over and
                    // onFinalDisconnect runs.
                    if (config != null && config.reconnection) {
                        connectionState = ConnectionState.WAITING_RECONNECT
                    } else {
                        connectionState = ConnectionState.NO_CONNECT
                        onFinalDisconnect?.invoke()
                    }
                } else {
                    // Consumes the flag so that a later drop counts as unexpected again.
                    intentionalDisconnect = false
                }
            }

            socket?.connect()
        }
    }

    fun disconnect() {
        // Does nothing unless connected, so a socket that is still connecting is kept.
        if (socket?.connected() == true) {
            intentionalDisconnect = true
            connectionState = ConnectionState.NO_CONNECT
            socket?.close()
            socket?.disconnect()
            // Clearing the reference makes the next connect build a fresh socket.
            socket = null
        }
    }

    fun addListener(listenerName: String, callback: (Array<out Any?>) -> Unit) {
        // Skipped when not connected or when the event already has a listener, so through this
        // method an event gets at most one callback.
        if (socket?.connected() == true && socket?.hasListeners(listenerName) != true) {
            SocketLogger.log("listen event: $listenerName")
            socket?.on(listenerName) { data ->
               SocketLogger.log("callback from $listenerName: ", data)
                callback.invoke(data)

            }
        }
    }

    fun removeListener(vararg events: String) {
        if (socket?.connected() == true) {
            for (eventName in events) {
                if (socket?.hasListeners(eventName) == true) {
                    SocketLogger.log("remove event: $eventName")
                    socket?.off(eventName)
                }
            }
        }
    }

    fun emit(eventName: String, data: JSONObject, callback: ((Array<out Any?>) -> Unit)? = null, onTimeout: (() -> Unit)? = null) {
        SocketLogger.log("state before emit: ${connectionState.name}")

        // In any other state the event is not sent, no ack or timeout is set up, and helper is not
        // called.
        if (connectionState == ConnectionState.READY) {
            SocketLogger.log("emit: $eventName", "data: $data, socket id: ${socket?.id()}")

            helper.push(eventName, data, callback)

            socket?.emit(
                eventName,
                data,
                EmitCallback(callback, onTimeout, timeout)
            )
        }
    }

    /**
     * Logs whether each event in a fixed list has a listener; the connect listener calls this on
     * every connect.
     */
    fun logDebugEvents() {
        val debugEvents = arrayOf(
            "clientClosePlayer",
            "common:disconnectRemote",
            "openFingerPrint",
            "openInteractive",
            "tv:receiveKey",
            "tv:pair",
            "tv:receiveTextKeyboard",
            "getBreakSchedules"
        )

        SocketLogger.log("---------- debug event socket ----------------")
        for (event in debugEvents) {
            SocketLogger.log("Event: $event, listen: ${socket?.hasListeners(event) == true}")
        }
        SocketLogger.log("---------- end debug event socket ----------------")
    }
}
