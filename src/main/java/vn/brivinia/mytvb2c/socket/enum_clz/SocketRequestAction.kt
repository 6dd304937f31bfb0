/*
 * Integer codes for socket requests; find decodes the request_action extra that SocketReceiver
 * passes to error, timeout and cannot-serve callbacks.
 */
package vn.brivinia.mytvb2c.socket.enum_clz

/**
 * Many stop or unregister requests use the negative of their start code, for example CONNECT 1 and
 * DISCONNECT_SOCKET -1, and NONE is -100.
 */
enum class SocketRequestAction(val action: Int) {
    NONE(-100),
    COMMON(0),
    CONNECT(1),
    DISCONNECT_SOCKET(-1),
    CONNECT_REMOTE(2),
    DISCONNECT_REMOTE(-2),
    NOTIFY_SHOW_KEYBOARD(3),
    NOTIFY_HIDE_KEYBOARD(4),
    NOTIFY_NO_SHORTCUT(5),
    GENERATE_REMOTE_CODE(6),
    NOTIFY_PLAYER_PLAYING(7),
    NOTIFY_PLAYER_STOP(8),
    NOTIFY_PLAYER_START(9),
    START_INTERACTIVE(11),
    STOP_INTERACTIVE(12),
    GET_FINGER_PRINT(13),
    UNREGISTER_EVENT_FINGER_PRINT(-13),
    REGISTER_EVENT_REMOTE_CONTROLLER(14),
    UNREGISTER_EVENT_REMOTE_CONTROLLER(-14),
    REGISTER_EVENT_PLAYER(15),
    UNREGISTER_EVENT_PLAYER(-15),
    REGISTER_EVENT_INTERACTIVE(16),
    CONNECT_AND_REGISTER_EVENT_REMOTE_CONTROLLER(17),
    REGISTER_EVENT_BREAK_CHANNEL(18),
    UNREGISTER_EVENT_BREAK_CHANNEL(-18),
    REGISTER_EVENT_FINGER_PRINT(19),
    CONNECT_SOCKET_FOR_PLAYER(20),
    SYNC_APP_VOLUME(21),
    CLEAR_QUEUE(100)
    ;

    companion object {
        fun find(value: Int): SocketRequestAction {
            // Unknown codes return NONE; for example, find(-14) returns
            // UNREGISTER_EVENT_REMOTE_CONTROLLER.
            return values().firstOrNull { it.action == value } ?: NONE
        }
    }

}
