/*
 * Runs a started Android service that turns command Intents into socket traffic and reports
 * results back as in-app broadcasts. onStartCommand reads the integer request_action and passes
 * the extras to one handler. Most handlers call connectSocket and do their work in its onConnected
 * callback. The playing, stop, keyboard, notification and unpair handlers emit at once, so they
 * depend on a connection from an earlier request. All handlers share one lazily built socketClient
 * and the pairing state in RemotePairingManager, and listeners stay attached until a stop or
 * unregister request removes them.
 */
package vn.brivinia.mytvb2c.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.google.gson.Gson
import java.lang.reflect.Type
import unnamed.RemotePairingManager
import unnamed.SocketClient
import unnamed.SocketLogger
import unnamed.TypeToken
import unnamed.createConfig
import vn.brivinia.mytvb2c.socket.enum_clz.SocketCallbackAction
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import org.json.JSONObject

class SocketService : Service() {

    companion object {
        /**
         * Builds the command Intent and starts the service. The fixed keys are written first and
         * the two bundles are merged after them. A key such as host in socketOptionBundle
         * therefore overrides the host argument, and otherParams overrides both. onStartCommand
         * later hands this merged extras bundle to every handler.
         */
        fun Context.startSocketWithAction(
            requestAction: SocketRequestAction,
            host: String,
            manufacturerId: String,
            deviceName: String,
            memberId: String,
            socketOptionBundle: Bundle?,
            otherParams: Bundle?
        ) {
            val intent = Intent(this, SocketService::class.java)
            intent.putExtra("request_action", requestAction.action)
            intent.putExtra("host", host)
            intent.putExtra("manufacturer_id", manufacturerId)
            intent.putExtra("device_name", deviceName)
            intent.putExtra("member_id", memberId)
            socketOptionBundle?.run {
                intent.putExtras(this)
            }
            otherParams?.run {
                intent.putExtras(this)
            }
            startService(intent)
        }
    }

    /**
     * Created on first use and then shared by every handler for the life of this service instance,
     * so connection, emits and listeners all live on one client.
     */
    val socketClient by lazy {
        SocketClient()
    }

    /**
     * Connects with an empty onConnected and no error callbacks. Connect errors therefore go
     * through notifyError, and the max-user case broadcasts SOCKET_CANNOT_SERVE tagged with
     * CONNECT.
     */
    fun handleConnect(optionBundle: Bundle?) {
        optionBundle ?: return
        connectSocket(optionBundle, SocketRequestAction.CONNECT, {

        })
    }

    /**
     * On success this broadcasts CONNECTED_FOR_PLAYER. Both the error and the max-user callbacks
     * broadcast CCU_ERROR with no request action, replacing the default notifyError and
     * SOCKET_CANNOT_SERVE broadcasts.
     */
    fun handleConnectSocketForPlayer(optionBundle: Bundle?) {
        optionBundle ?: return
        connectSocket(optionBundle, SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER, {
            broadcastCallback(SocketCallbackAction.CONNECTED_FOR_PLAYER)
        }, {
            broadcastCallback(SocketCallbackAction.CCU_ERROR)
        }, {
            broadcastCallback(SocketCallbackAction.CCU_ERROR)
        })
    }

    /**
     * No null check is needed here, because connectSocket returns on a null bundle before anything
     * is registered.
     */
    fun connectAndRegisterRemoteController(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.REGISTER_EVENT_REMOTE_CONTROLLER, {
            registerRemoteControllerEvents()
        })
    }

    /**
     * Once connected, asks the server for a pairing code and then registers the tv:pair listener
     * so a phone can pair with that code.
     */
    fun handleConnectRemote(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.CONNECT_REMOTE, {
            val data = JSONObject()
            // The !! cannot fail, because connectSocket returns on a null bundle before it ever
            // passes onConnected to the client.
            val manufacturerId = optionBundle!!.getString("manufacturer_id", "")
            val deviceName = optionBundle.getString("device_name", "")
            data.put("clientType", "B2C")
            data.put("manufacturerId", manufacturerId)
            data.put("clientName", deviceName)
            // The reply is expected as [JSONObject{data:{authenCode}}]. An empty reply, or one
            // without a "data" object, is dropped silently, with no error broadcast.
            emitEvent("tv:generateCode", data, { codeSocketResponse ->
                if (codeSocketResponse.isEmpty()) return@emitEvent
                // A first element that is not a JSONObject also ends the handler through the safe
                // casts, and getString throws if the data object has no authenCode. Example: the
                // reply [{"data":{"authenCode":"1234"}}] broadcasts GENERATE_REMOTE_CODE with
                // 1234.
                val dataCodeGenerate = codeSocketResponse[0] as? JSONObject
                val dataCodeData = dataCodeGenerate?.get("data") as? JSONObject ?: return@emitEvent
                val authenCode = dataCodeData.getString("authenCode")
                broadcastCallback(SocketCallbackAction.GENERATE_REMOTE_CODE, authenCode)
            }, {
                // The timeout broadcast carries CONNECT_REMOTE so receivers can tell which request
                // timed out.
                broadcastCallback(
                    SocketCallbackAction.CONNECT_REMOTE_TIMEOUT,
                    requestAction = SocketRequestAction.CONNECT_REMOTE
                )
            })
            // Registered right after the emit rather than inside its reply, so the pair listener
            // is in place whatever happens to the code reply.
            registerRemoteControllerEvents()
        })
    }

    /**
     * Unpairs on the current connection without connecting and without waiting for a reply. Local
     * pairing is cleared and DISCONNECT_REMOTE is broadcast at once. The payload matches the one
     * sent with tv:generateCode.
     */
    fun handleDisconnectRemote(optionBundle: Bundle?) {
        optionBundle ?: return
        val manufacturerId = optionBundle.getString("manufacturer_id", "")
        val deviceName = optionBundle.getString("device_name", "")
        val data = JSONObject()
        data.put("clientType", "B2C")
        data.put("manufacturerId", manufacturerId)
        data.put("clientName", deviceName)
        emitEvent("tv:unpair", data)
        RemotePairingManager.reset()
        broadcastCallback(SocketCallbackAction.DISCONNECT_REMOTE)
    }

    /**
     * Tells the paired phone to open its keyboard, seeded with current_text. phoneId comes from
     * RemotePairingManager, and maxLength is always sent as 20.
     */
    fun handleShowKeyboard(optionBundle: Bundle?) {
        optionBundle ?: return
        val data = JSONObject()
        data.put("phoneId", RemotePairingManager.getRemoteId())
        data.put("keyboardType", optionBundle.getString("keyboard_type", ""))
        data.put("keyword", optionBundle.getString("current_text", ""))
        data.put(
            "maxLength",
            20
        )
        emitEvent("tv:keyboard", data)
    }

    /**
     * Only phoneId is sent. The bundle is checked for null but never read.
     */
    fun handleHideKeyboard(optionBundle: Bundle?) {
        optionBundle ?: return
        val data = JSONObject()
        data.put("phoneId", RemotePairingManager.getRemoteId())
        emitEvent("tv:inactiveKeyboard", data)
    }

    /**
     * Sends nothing unless a remote is paired and has a non-empty id, since the notification is
     * addressed by phoneId.
     */
    fun handleNoShortcut(optionBundle: Bundle?) {
        optionBundle ?: return
        if (RemotePairingManager.isPaired().not() || RemotePairingManager.getRemoteId().isEmpty()) {
            return
        }
        val data = JSONObject()
        data.put("phoneId", RemotePairingManager.getRemoteId())
        data.put(
            "message",
            optionBundle.getString("message", "")
        )
        emitEvent("tv:notification", data)
    }

    /**
     * Connects, requests fingerprint data and also listens for fingerprint pushes. Connect errors
     * use notifyError, while the empty onMaxCCUUser suppresses the SOCKET_CANNOT_SERVE broadcast.
     */
    fun handleGetFingerPrint(optionBundle: Bundle?) {
        optionBundle ?: return
        connectSocket(optionBundle, SocketRequestAction.GET_FINGER_PRINT, {
            val memberId = optionBundle.getString("member_id", "")
            val data = JSONObject()
            data.put("member_id", memberId)
            // data_finger_print is a JSON object of string values copied field by field. Example:
            // {"a":"1"} with member 7 sends {"member_id":"7","fingerprint":{"a":"1"}}. An empty or
            // missing string leaves fingerprint out.
            val dataFingerPrintJson = optionBundle.getString("data_finger_print", "")
            if (TextUtils.isEmpty(dataFingerPrintJson).not()) {
                val dataFingerPrint = JSONObject()
                val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
                val mapDataFingerPrint: HashMap<String, String> =
                    Gson().fromJson(dataFingerPrintJson, type)
                for ((key, value) in mapDataFingerPrint) {
                    dataFingerPrint.put(key, value)
                }
                data.put("fingerprint", dataFingerPrint)
            }
            emitEvent("getFingerprint", data, { codeSocketResponse ->
                val responseCallback = codeSocketResponse.getOrNull(0) as? JSONObject
                // A reply whose first element is missing or not a JSONObject counts as an error.
                // Otherwise that object is forwarded as a JSON string.
                if (responseCallback == null) {
                    broadcastCallback(SocketCallbackAction.GET_FINGER_PRINT_ERROR)
                } else {
                    broadcastCallback(SocketCallbackAction.GET_FINGER_PRINT_RESPONSE, responseCallback.toString())
                }
            }, {
                broadcastCallback(SocketCallbackAction.GET_FINGER_PRINT_TIMEOUT)
            })
            // Pushes on openFingerPrint produce the same GET_FINGER_PRINT_RESPONSE broadcast as
            // the direct reply. This listener stays attached until a stop or unregister request
            // removes it.
            socketClient.addListener("openFingerPrint") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.GET_FINGER_PRINT_RESPONSE,
                    responseCallback.toString()
                )
            }
        }, onMaxCCUUser = {

        })
    }

    /**
     * Connects, announces an interactive session and listens on openInteractive for the voting id.
     * No reply callback is given, so the emit itself causes no broadcast. The listener is removed
     * by handleStopInteractive or UNREGISTER_EVENT_PLAYER.
     */
    fun handleStartInteractive(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.START_INTERACTIVE, {
            val memberId = optionBundle!!.getString("member_id", "")
            val data = JSONObject()
            data.put("member_id", memberId)
            val dataInteractiveJson = optionBundle.getString("data_interactive", "")
            // Entries with null values are skipped, so {"a":"1","b":null} becomes the interactive
            // object {"a":"1"}.
            if (TextUtils.isEmpty(dataInteractiveJson).not()) {
                val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                val mapParticipation =
                    Gson().fromJson<HashMap<String, String>>(dataInteractiveJson, type)
                val dataChild = JSONObject()
                mapParticipation.forEach { objectRow ->
                    val key = objectRow.key
                    objectRow.value?.run {
                        dataChild.put(key, this)
                    }
                }
                data.put("interactive", dataChild)
            }
            emitEvent("userStartInteractive", data)
            socketClient.addListener("openInteractive") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.ON_GET_VOTING_ID_RESPONSE,
                    responseCallback.toString()
                )
            }
        }, onMaxCCUUser = {

        })
    }

    /**
     * Builds the same member_id and interactive payload as handleStartInteractive and emits it on
     * the existing connection. It then detaches openInteractive, so later pushes bring no
     * ON_GET_VOTING_ID_RESPONSE.
     */
    fun handleStopInteractive(optionBundle: Bundle?) {
        optionBundle ?: return
        val memberId = optionBundle.getString("member_id", "")
        val data = JSONObject()
        data.put("member_id", memberId)
        val dataInteractiveJson = optionBundle.getString("data_interactive", "")
        if (TextUtils.isEmpty(dataInteractiveJson).not()) {
            val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
            val mapParticipation =
                Gson().fromJson<HashMap<String, String>>(dataInteractiveJson, type)
            val dataChild = JSONObject()
            mapParticipation.forEach { objectRow ->
                val key = objectRow.key
                objectRow.value?.run {
                    dataChild.put(key, this)
                }
            }
            data.put("interactive", dataChild)
        }
        emitEvent("userCloseInteractive", data)
        socketClient.removeListener("openInteractive")
    }

    /**
     * Connects, reports that playback started and attaches three player listeners. Connect errors
     * and the max-user case broadcast CCU_ERROR with no request action. A failed or timed-out
     * reply carries NOTIFY_PLAYER_START instead.
     */
    fun handleNotifyPlayerStart(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.NOTIFY_PLAYER_START, {
            val memberId = optionBundle!!.getString("member_id", "")
            val data = JSONObject()
            data.put("member_id", memberId)
            val dataCcuJson = optionBundle.getString("data_ccu", "")
            if (TextUtils.isEmpty(dataCcuJson).not()) {
                val dataCcu = JSONObject()
                val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                val mapParticipation =
                    Gson().fromJson<HashMap<String, String>>(dataCcuJson, type)
                // Unlike the interactive handlers, null values go straight to JSONObject.put,
                // which drops that key.
                mapParticipation.forEach { objectRow ->
                    dataCcu.put(objectRow.key, objectRow.value)
                }
                data.put("ccu", dataCcu)
            }
            emitEvent("userPlayContent", data, { ccuResponse ->
                val responseCallback = ccuResponse.getOrNull(0) as? JSONObject
                if (responseCallback == null) {
                    broadcastCallback(
                        SocketCallbackAction.CCU_ERROR,
                        requestAction = SocketRequestAction.NOTIFY_PLAYER_START
                    )
                } else {
                    broadcastCallback(SocketCallbackAction.CCU_RESPONSE, responseCallback.toString())
                }
            }, {
                broadcastCallback(
                    SocketCallbackAction.CCU_TIMEOUT,
                    requestAction = SocketRequestAction.NOTIFY_PLAYER_START
                )
            })
            // These are the same three listeners registerPlayerEvents adds, and
            // handleNotifyPlayerStop removes exactly these three.
            socketClient.addListener("clientClosePlayer") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.REQUIRE_CLOSE_PLAYER,
                    responseCallback.toString()
                )
            }
            socketClient.addListener("openFingerPrint") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.GET_FINGER_PRINT_RESPONSE,
                    responseCallback.toString()
                )
            }
            socketClient.addListener("getBreakSchedules") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.ON_CHANNEL_SCHEDULES_BLOCK,
                    responseCallback.toString()
                )
            }
        }, {
            broadcastCallback(SocketCallbackAction.CCU_ERROR)
        }, {
            broadcastCallback(SocketCallbackAction.CCU_ERROR)
        })
    }

    /**
     * Sends the same member_id and ccu payload as playback start, but on the existing connection
     * without connecting first. The reply is read the same way, with errors and timeouts tagged
     * NOTIFY_PLAYER_PLAYING.
     */
    fun handleNotifyPlayerPlaying(optionBundle: Bundle?) {
        optionBundle ?: return
        val memberId = optionBundle.getString("member_id", "")
        val data = JSONObject()
        data.put("member_id", memberId)
        val dataCcuJson = optionBundle.getString("data_ccu", "")
        if (TextUtils.isEmpty(dataCcuJson).not()) {
            val dataCcu = JSONObject()
            val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
            val mapParticipation =
                Gson().fromJson<HashMap<String, String>>(dataCcuJson, type)
            mapParticipation.forEach { objectRow ->
                dataCcu.put(objectRow.key, objectRow.value)
            }
            data.put("ccu", dataCcu)
        }
        emitEvent("updateExpireTimeContent", data, { ccuResponse ->
            val responseCallback = ccuResponse.getOrNull(0) as? JSONObject
            if (responseCallback == null) {
                broadcastCallback(
                    SocketCallbackAction.CCU_ERROR,
                    requestAction = SocketRequestAction.NOTIFY_PLAYER_PLAYING
                )
            } else {
                broadcastCallback(SocketCallbackAction.CCU_RESPONSE, responseCallback.toString())
            }
        }, {
            broadcastCallback(
                SocketCallbackAction.CCU_TIMEOUT,
                requestAction = SocketRequestAction.NOTIFY_PLAYER_PLAYING
            )
        })
    }

    /**
     * Reports playback end with no reply handling and detaches the three player listeners.
     * openInteractive stays attached.
     */
    fun handleNotifyPlayerStop(optionBundle: Bundle?) {
        optionBundle ?: return
        val memberId = optionBundle.getString("member_id", "")
        val data = JSONObject()
        data.put("member_id", memberId)
        val dataCcuJson = optionBundle.getString("data_ccu", "")
        if (TextUtils.isEmpty(dataCcuJson).not()) {
            val dataCcu = JSONObject()
            val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
            val mapParticipation =
                Gson().fromJson<HashMap<String, String>>(dataCcuJson, type)
            mapParticipation.forEach { objectRow ->
                dataCcu.put(objectRow.key, objectRow.value)
            }
            data.put("ccu", dataCcu)
        }
        emitEvent("userCloseContent", data)
        socketClient.removeListener("clientClosePlayer")
        socketClient.removeListener("openFingerPrint")
        socketClient.removeListener("getBreakSchedules")
    }

    /**
     * Connects and sends the app volume range. CONNECT_SOCKET_FOR_PLAYER is passed as the request
     * action but goes unused, because both error callbacks are given. Both failures broadcast
     * CONNECT_ERROR.
     */
    fun handleSyncAppVolume(optionBundle: Bundle?) {
        optionBundle ?: return
        connectSocket(optionBundle, SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER, {
            val data = JSONObject()
            // Bundle.getInt returns 0 for a missing key, so an absent value is sent as 0.
            val maxVolume = optionBundle.getInt("max_volume")
            val currentVolume = optionBundle.getInt("current_volume")
            data.put("max_volume", maxVolume)
            data.put("current_volume", currentVolume)
            emitEvent("tv:systemConfig", data)
        }, {
            broadcastCallback(SocketCallbackAction.CONNECT_ERROR)
        }, {
            broadcastCallback(SocketCallbackAction.CONNECT_ERROR)
        })
    }

    /**
     * Connects and attaches the player listeners. The empty error callbacks mean this request
     * never sends an error, notifyError or SOCKET_CANNOT_SERVE broadcast.
     */
    fun registerPlayerEvents(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.REGISTER_EVENT_PLAYER, {
            socketClient.addListener("clientClosePlayer") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.REQUIRE_CLOSE_PLAYER,
                    responseCallback.toString()
                )
            }
            socketClient.addListener("openFingerPrint") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.GET_FINGER_PRINT_RESPONSE,
                    responseCallback.toString()
                )
            }
            socketClient.addListener("getBreakSchedules") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.ON_CHANNEL_SCHEDULES_BLOCK,
                    responseCallback.toString()
                )
            }
        }, {

        }, {

        })
    }

    /**
     * Connects and listens only for fingerprint pushes. Either failure broadcasts
     * GET_FINGER_PRINT_ERROR.
     */
    fun handleRegisterFingerPrint(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.REGISTER_EVENT_FINGER_PRINT, {
            socketClient.addListener("openFingerPrint") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.GET_FINGER_PRINT_RESPONSE,
                    responseCallback.toString()
                )
            }
        }, {
            broadcastCallback(SocketCallbackAction.GET_FINGER_PRINT_ERROR)
        }, {
            broadcastCallback(SocketCallbackAction.GET_FINGER_PRINT_ERROR)
        })
    }

    /**
     * Connects and listens only for break schedules. Failures are silent because both error
     * callbacks are empty.
     */
    fun handleRegisterBreakChannel(optionBundle: Bundle?) {
        connectSocket(optionBundle, SocketRequestAction.REGISTER_EVENT_BREAK_CHANNEL, {
            socketClient.addListener("getBreakSchedules") {
                if (it.isEmpty()) return@addListener
                val responseCallback = it[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.ON_CHANNEL_SCHEDULES_BLOCK,
                    responseCallback.toString()
                )
            }
        }, {

        }, {

        })
    }

    /**
     * Registers only the tv:pair listener; the key, text, voice and disconnect listeners are added
     * inside it once a phone pairs. It does not connect, so called alone it needs a live
     * connection from an earlier request.
     */
    fun registerRemoteControllerEvents() {
        socketClient.addListener("tv:pair") {
            if (it.isEmpty()) return@addListener
            val data = it[0] as JSONObject
            val dataJson = data.getJSONObject("data")
            val deviceName = dataJson.getString("deviceName")
            val remoteId = dataJson.getString("phoneId")
            // Pairing is stored first so that later keyboard and notification requests can address
            // this phoneId.
            RemotePairingManager.setPaired(remoteId, deviceName)
            // Turns on mute and volume control for the paired phone.
            val dataSystem = JSONObject()
            dataSystem.put("activeMute", true)
            dataSystem.put("activeVolume", true)
            dataSystem.put("phoneId", remoteId)
            emitEvent("tv:systemConfig", dataSystem)
            // Each inner listener checks isPaired first, so events that arrive after a reset are
            // dropped without a broadcast.
            socketClient.addListener("tv:receiveTextKeyboard") { listenerData ->
                if (listenerData.isEmpty() || RemotePairingManager.isPaired().not()) {
                    return@addListener
                }
                val listenerCallback = listenerData[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.RECEIVER_REMOTE_TEXT,
                    listenerCallback.getJSONObject("data").getString("keyCode")
                )
            }
            socketClient.addListener("tv:receiveKey") { listenerData ->
                if (listenerData.isEmpty() || RemotePairingManager.isPaired().not()) {
                    return@addListener
                }
                val listenerCallback = listenerData[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.RECEIVER_REMOTE_KEY,
                    listenerCallback.getJSONObject("data").getString("keyCode")
                )
            }
            socketClient.addListener("tv:receiveVoiceControlSmartbot") { listenerData ->
                if (listenerData.isEmpty() || RemotePairingManager.isPaired().not()) {
                    return@addListener
                }
                val listenerCallback = listenerData[0] as JSONObject
                broadcastCallback(
                    SocketCallbackAction.RECEIVER_VOICE_CONTROL_SMART,
                    listenerCallback.toString()
                )
            }
            // A disconnect from the server removes the text, key and disconnect listeners, clears
            // pairing and broadcasts DISCONNECT_REMOTE. tv:pair stays attached, so a new pairing
            // can follow.
            socketClient.addListener("common:disconnectRemote") {
                socketClient.removeListener(
                    "tv:receiveTextKeyboard",
                    "tv:receiveKey",
                    "common:disconnectRemote"
                )
                RemotePairingManager.reset()
                broadcastCallback(SocketCallbackAction.DISCONNECT_REMOTE)
            }
            // Sent only after all inner listeners are attached.
            broadcastCallback(SocketCallbackAction.PAIRED_REMOTE)
        }
    }

    /**
     * Detaches the pair, text, key and disconnect listeners without touching RemotePairingManager,
     * so a stored pairing survives.
     */
    fun unregisterRemoteControllerEvents() {
        socketClient.removeListener(
            "tv:pair",
            "tv:receiveTextKeyboard",
            "tv:receiveKey",
            "common:disconnectRemote"
        )
    }

    /**
     * Shared connect path for most handlers. Reads host, manufacturer_id, member_id and optional
     * reconnection settings from the bundle, then passes seven callbacks to socketClient.connect
     * by position. Callers do their work in onConnected. The error and max-user callbacks fall
     * back to notifyError and SOCKET_CANNOT_SERVE only when the caller passed null, so an empty
     * lambda silences them.
     */
    fun connectSocket(
        connectionBundle: Bundle?,
        requestAction: SocketRequestAction,
        onConnected: () -> Unit,
        onConnectError: ((ex: Exception?) -> Unit)? = null,
        onMaxCCUUser: (() -> Unit)? = null
    ) {
        // On a null bundle this returns before connect, so no callback ever runs and nothing is
        // broadcast.
        connectionBundle ?: return
        val socketHost = connectionBundle.getString("host", "")
        val manufacturerId = connectionBundle.getString("manufacturer_id", "")
        val memberId = connectionBundle.getString("member_id", "")

        // Defaults for missing keys are reconnection false, 3 attempts, delay 1000, max delay 5000
        // and timeout 10000. randomizationFactor has no explicit default, and Bundle.getDouble
        // gives 0.0.
        val config = createConfig {
            this.reconnection = connectionBundle.getBoolean("reconnection", false)
            this.reconnectionAttempts = connectionBundle.getInt("reconnectionAttempts", 3)
            this.reconnectionDelayMax = connectionBundle.getLong("reconnectionDelayMax", 5000)
            this.reconnectionDelay = connectionBundle.getLong("reconnectionDelay", 1000)
            this.timeout = connectionBundle.getLong("timeout", 10000)
            this.randomizationFactor = connectionBundle.getDouble("randomizationFactor")
        }
        socketClient.connect(
            socketHost,
            manufacturerId,
            memberId,
            config,
            {
                onConnected.invoke()
            },
            {
                // CONNECTED is broadcast from this separate callback, independent of the caller's
                // onConnected.
                broadcastCallback(SocketCallbackAction.CONNECTED)
            },
            {
                // Clears any pairing, and broadcasts DISCONNECT_REMOTE only if a remote was
                // paired.
                resetRemotePairing()
            },
            {
                // the server refused to serve this client (too many concurrent users)
                if (onMaxCCUUser != null) {
                    onMaxCCUUser.invoke()
                } else {
                    // This is the only place requestAction is used, so receivers learn which
                    // request was refused.
                    broadcastCallback(
                        SocketCallbackAction.SOCKET_CANNOT_SERVE,
                        requestAction = requestAction
                    )
                }
            }, { ex ->
                if (onConnectError != null) {
                    onConnectError.invoke(ex)
                } else {
                    notifyError(ex)
                }
            }, {
                // The lost-connection and reconnect broadcasts are always sent, and callers cannot
                // override them.
                broadcastCallback(SocketCallbackAction.LOST_CONNECT)
            }, {
                broadcastCallback(SocketCallbackAction.RECONNECT_SUCCESS)
            }
        )
    }

    /**
     * Passes straight through to socketClient.emit. onResponse receives the raw reply arguments,
     * and the handlers read the first one as a JSONObject.
     */
    fun emitEvent(
        eventName: String,
        eventData: JSONObject,
        onResponse: ((args: Array<out Any?>) -> Unit)? = null,
        onTimeout: (() -> Unit)? = null
    ) {
        socketClient.emit(eventName, eventData, onResponse, onTimeout)
    }

    /**
     * The isPaired check keeps DISCONNECT_REMOTE from being broadcast when no remote was paired.
     */
    fun resetRemotePairing() {
        if (RemotePairingManager.isPaired()) {
            RemotePairingManager.reset()
            broadcastCallback(SocketCallbackAction.DISCONNECT_REMOTE)
        }
    }

    /**
     * With a null exception the broadcast carries an empty JSONObject. A null message is sent as
     * "".
     */
    fun notifyError(errorEx: Exception?) {
        val notifyData = JSONObject()
        errorEx?.let {
            notifyData.put("message", it.message ?: "")
            notifyData.put("clz_ex_name", it::class.java.simpleName)
        }
        // Example: an IOException with message "x" sends
        // {"message":"x","clz_ex_name":"IOException"} under ERROR.
        broadcastCallback(SocketCallbackAction.ERROR, notifyData.toString())
    }

    /**
     * Reports to the app with an Intent whose action is SOCKET_RECEIVER, and setPackage limits
     * delivery to receivers in this app's package. The data extra is added only when non-empty,
     * and request_action only when it is not NONE, so receivers must treat both as optional.
     */
    fun broadcastCallback(
        callbackAction: SocketCallbackAction,
        data: String = "",
        requestAction: SocketRequestAction = SocketRequestAction.NONE
    ) {
        SocketLogger.log("notify data", callbackAction, data, requestAction)
        val intent = Intent()
        intent.action = "SOCKET_RECEIVER"
        intent.setPackage(packageName)
        intent.putExtra("callback_action", callbackAction.action)
        if (TextUtils.isEmpty(data).not()) {
            intent.putExtra("data", data)
        }
        if (requestAction != SocketRequestAction.NONE) {
            intent.putExtra("request_action", requestAction.action)
        }
        sendBroadcast(intent)
    }

    /**
     * Returning null means the service cannot be bound and is driven only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Routes each command by comparing the request_action integer with each enum value. A missing
     * value falls back to NONE, and it or any unknown value matches no branch and does nothing.
     * Every path returns START_NOT_STICKY, so the system does not restart the service after
     * killing it unless start requests are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent ?: return START_NOT_STICKY
        val requestActionInt = intent.getIntExtra("request_action", SocketRequestAction.NONE.action)
        SocketLogger.log("start socket service", SocketRequestAction.find(requestActionInt).name)
        when {
            requestActionInt == SocketRequestAction.CONNECT.action -> {
                handleConnect(intent.extras)
            }
            requestActionInt == SocketRequestAction.CONNECT_REMOTE.action -> {
                handleConnectRemote(intent.extras)
            }
            requestActionInt == SocketRequestAction.DISCONNECT_REMOTE.action -> {
                handleDisconnectRemote(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_SHOW_KEYBOARD.action -> {
                handleShowKeyboard(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_HIDE_KEYBOARD.action -> {
                handleHideKeyboard(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_NO_SHORTCUT.action -> {
                handleNoShortcut(intent.extras)
            }
            requestActionInt == SocketRequestAction.START_INTERACTIVE.action -> {
                handleStartInteractive(intent.extras)
            }
            requestActionInt == SocketRequestAction.STOP_INTERACTIVE.action -> {
                handleStopInteractive(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_PLAYER_START.action -> {
                handleNotifyPlayerStart(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_PLAYER_PLAYING.action -> {
                handleNotifyPlayerPlaying(intent.extras)
            }
            requestActionInt == SocketRequestAction.NOTIFY_PLAYER_STOP.action -> {
                handleNotifyPlayerStop(intent.extras)
            }
            requestActionInt == SocketRequestAction.GET_FINGER_PRINT.action -> {
                handleGetFingerPrint(intent.extras)
            }
            requestActionInt == SocketRequestAction.REGISTER_EVENT_BREAK_CHANNEL.action -> {
                handleRegisterBreakChannel(intent.extras)
            }
            requestActionInt == SocketRequestAction.REGISTER_EVENT_FINGER_PRINT.action -> {
                handleRegisterFingerPrint(intent.extras)
            }
            requestActionInt == SocketRequestAction.REGISTER_EVENT_REMOTE_CONTROLLER.action -> {
                // Registers without connecting, unlike
                // CONNECT_AND_REGISTER_EVENT_REMOTE_CONTROLLER.
                registerRemoteControllerEvents()
            }
            requestActionInt == SocketRequestAction.CONNECT_AND_REGISTER_EVENT_REMOTE_CONTROLLER.action -> {
                connectAndRegisterRemoteController(intent.extras)
            }
            requestActionInt == SocketRequestAction.UNREGISTER_EVENT_REMOTE_CONTROLLER.action -> {
                unregisterRemoteControllerEvents()
            }
            requestActionInt == SocketRequestAction.REGISTER_EVENT_PLAYER.action -> {
                registerPlayerEvents(intent.extras)
            }
            requestActionInt == SocketRequestAction.UNREGISTER_EVENT_PLAYER.action -> {
                // Also removes openInteractive, which handleNotifyPlayerStop leaves attached.
                socketClient.removeListener("clientClosePlayer", "openFingerPrint", "openInteractive", "getBreakSchedules")
            }
            requestActionInt == SocketRequestAction.UNREGISTER_EVENT_FINGER_PRINT.action -> {
                socketClient.removeListener("openFingerPrint")
            }
            requestActionInt == SocketRequestAction.UNREGISTER_EVENT_BREAK_CHANNEL.action -> {
                socketClient.removeListener("getBreakSchedules")
            }
            requestActionInt == SocketRequestAction.DISCONNECT_SOCKET.action -> {
                // Pairing is cleared here without a DISCONNECT_REMOTE broadcast, unlike
                // resetRemotePairing.
                if (RemotePairingManager.isPaired()) {
                    RemotePairingManager.reset()
                }
                socketClient.disconnect()
                // stopSelf ends this service instance, so a later command runs on a new instance
                // with a fresh lazy socketClient.
                stopSelf()
            }
            requestActionInt == SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER.action -> {
                handleConnectSocketForPlayer(intent.extras)
            }
            requestActionInt == SocketRequestAction.SYNC_APP_VOLUME.action -> {
                handleSyncAppVolume(intent.extras)
            }
        }
        return START_NOT_STICKY
    }
}
