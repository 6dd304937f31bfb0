/*
 * Kid-profile key whitelist check: the receiver string is resolved to a RemoteEvent and tested
 * against a fixed set of navigation, volume, channel, digit, search and playback keys.
 */
@file:JvmName("RemoteEventKt")

package vn.brivinia.mytvb2c.socket.enum_clz

fun String.isKeycodeWhitelistProfileKid(): Boolean {
    // Unknown strings resolve to KEY_NONE, which is not listed, so they return false; content
    // shortcut keys such as KEY_VOD or KEY_KID also return false.
    return RemoteEvent.find(this) in arrayOf(
        RemoteEvent.KEY_POWER,
        RemoteEvent.KEY_MENU,
        RemoteEvent.KEY_UP, RemoteEvent.KEY_DOWN, RemoteEvent.KEY_LEFT, RemoteEvent.KEY_RIGHT,
        RemoteEvent.KEY_VOLUP, RemoteEvent.KEY_VOLDOWN, RemoteEvent.KEY_MUTE,
        RemoteEvent.KEY_CHDOWN, RemoteEvent.KEY_CHUP,
        RemoteEvent.KEY_HOME, RemoteEvent.KEY_RETURN, RemoteEvent.KEY_SOURCE,
        RemoteEvent.KEY_STOP, RemoteEvent.KEY_OPEN, RemoteEvent.KEY_ENTER,

        RemoteEvent.KEY_1, RemoteEvent.KEY_2, RemoteEvent.KEY_3, RemoteEvent.KEY_4,
        RemoteEvent.KEY_5, RemoteEvent.KEY_6, RemoteEvent.KEY_7, RemoteEvent.KEY_8,
        RemoteEvent.KEY_9, RemoteEvent.KEY_0,

        RemoteEvent.KEY_SEARCH,
        RemoteEvent.KEY_PREVIOUS, RemoteEvent.KEY_NEXT,
        RemoteEvent.KEY_PAUSE, RemoteEvent.KEY_PLAY
    )
}
