/*
 * Remote-control key names, each constant paired with the string sent for it; find maps a received
 * string back to its constant.
 */
package vn.brivinia.mytvb2c.socket.enum_clz

/**
 * value usually equals the constant name, but KEY_HBO carries KEY_HBOGO, so lookups must go
 * through value rather than valueOf.
 */
enum class RemoteEvent(val value : String){
    KEY_NONE("KEY_NONE"),
    KEY_POWER("KEY_POWER"),
    KEY_MENU("KEY_MENU"),
    KEY_UP("KEY_UP"),
    KEY_DOWN("KEY_DOWN"),
    KEY_LEFT("KEY_LEFT"),
    KEY_RIGHT("KEY_RIGHT"),
    KEY_VOLUP("KEY_VOLUP"),
    KEY_VOLDOWN("KEY_VOLDOWN"),
    KEY_MUTE("KEY_MUTE"),
    KEY_CHDOWN("KEY_CHDOWN"),
    KEY_CHUP("KEY_CHUP"),
    KEY_HOME("KEY_HOME"),
    KEY_RETURN("KEY_RETURN"),
    KEY_SOURCE("KEY_SOURCE"),
    KEY_STOP("KEY_STOP"),
    KEY_OPEN("KEY_OPEN"),
    KEY_ENTER("KEY_ENTER"),
    KEY_1("KEY_1"),
    KEY_2("KEY_2"),
    KEY_3("KEY_3"),
    KEY_4("KEY_4"),
    KEY_5("KEY_5"),
    KEY_6("KEY_6"),
    KEY_7("KEY_7"),
    KEY_8("KEY_8"),
    KEY_9("KEY_9"),
    KEY_0("KEY_0"),
    KEY_SEARCH("KEY_SEARCH"),
    KEY_LIVE("KEY_LIVE"),
    KEY_TVOD("KEY_TVOD"),
    KEY_VOD("KEY_VOD"),
    KEY_SETTING("KEY_SETTING"),
    KEY_PREVIOUS("KEY_PREVIOUS"),
    KEY_NEXT("KEY_NEXT"),
    KEY_PAUSE("KEY_PAUSE"),
    KEY_PLAY("KEY_PLAY"),
    KEY_PRODUCT("KEY_PRODUCT"),
    KEY_KID("KEY_KID"),
    KEY_NEWS("KEY_NEWS"),
    KEY_PCS("KEY_PCS"),
    KEY_HBO("KEY_HBOGO"),
    KEY_LAMDEP("KEY_LAMDEP"),
    KEY_TVSHOWS("KEY_TVSHOWS"),
    KEY_SPORT("KEY_SPORT"),
    KEY_KARAOKE("KEY_KARAOKE"),
    KEY_MUSIC("KEY_MUSIC"),
    KEY_4K("KEY_4K"),
    KEY_GALAXYPLAY("KEY_GALAXYPLAY"),
    KEY_DANET("KEY_DANET"),
    KEY_CEESHOW("KEY_CEESHOW"),
    KEY_LIVESTREAM("KEY_LIVESTREAM"),
    KEY_DAOTAO("KEY_DAOTAO"),
    KEY_DACSAC("KEY_DACSAC"),
    KEY_VTVCABON("KEY_VTVCABON");

    companion object {
        /**
         * A linear scan over all constants, with an exact, case-sensitive match on value; any
         * unknown string falls back to KEY_NONE. Example: find("KEY_HBOGO") returns KEY_HBO, while
         * find("KEY_HBO") returns KEY_NONE.
         */
        fun find(value: String): RemoteEvent = values().firstOrNull { it.value == value } ?: KEY_NONE
    }
}
