/*
 * Integer codes for voice-control actions, numbered 1 to 16 with UNKNOWN at -1; the enum declares
 * no lookup of its own.
 */
package vn.brivinia.mytvb2c.socket.enum_clz

enum class SocketVoiceAction(val value:Int){
    UNKNOWN(-1),
    CHANNEL_SORT_ORDER_OPEN(1),
    CHANNEL_NAME_OPEN(2),
    SEARCH(3),
    VOD_OPEN(4),
    VOLUME_UP(5),
    VOLUME_DOWN(6),
    MUTE(7),
    UNMUTE(8),
    VOLUME_CHANGE(9),
    PAUSE(10),
    PLAY(11),
    REWIND_UP(12),
    REWIND_DOWN(13),
    REWIND_CHANGE(14),
    SCREEN_OPEN(15),
    RECOMMEND(16)

}
