/*
 * Integer codes that socket broadcasts carry in callback_action, which SocketReceiver compares
 * against action to pick a listener call.
 */
package vn.brivinia.mytvb2c.socket.enum_clz

/**
 * Codes are out of declaration order and skip 12, so map them by action, not ordinal; several
 * entries, such as CONNECTING, have no branch in SocketReceiver.
 */
enum class SocketCallbackAction(val action: Int) {
    NONE(-1),
    CONNECTING(0),
    CONNECTED(1),
    DISCONNECTED(2),

    ERROR(3),
    CONNECT_ERROR(4),
    CONNECT_TIMEOUT(5),

    GENERATE_REMOTE_CODE(6),
    PAIRED_REMOTE(7),
    RECEIVER_REMOTE_KEY(8),
    RECEIVER_REMOTE_TEXT(9),
    DISCONNECT_REMOTE(10),
    HOST_INVALID(11),
    CALLBACK_TIMEOUT(14),
    CALLBACK_DIGILIFE_QR_PAYMENT(15),
    ON_GET_VOTING_ID_RESPONSE(17),
    CCU_RESPONSE(16),
    CCU_TIMEOUT(21),
    CCU_ERROR(13),
    GET_FINGER_PRINT_RESPONSE(18),
    GET_FINGER_PRINT_TIMEOUT(19),
    GET_FINGER_PRINT_ERROR(20),
    REQUIRE_CLOSE_PLAYER(22),
    CONNECT_REMOTE_TIMEOUT(23),
    SOCKET_CANNOT_SERVE(100),
    RECONNECT_SUCCESS(101),
    LOST_CONNECT(102),
    ON_CHANNEL_SCHEDULES_BLOCK(103),
    CONNECTED_FOR_PLAYER(104),
    RECEIVER_VOICE_CONTROL_SMART(105),
}
