/*
 * Lists the app's service sections, each with a string value and the fully qualified name of its
 * home fragment class. An empty class name marks a service that has no home fragment here.
 */
package unnamed

/**
 * Only value is a property; homeFragmentClass is a plain constructor parameter, so the enum does
 * not keep it and code cannot read it back from a constant.
 */
enum class ServiceType(val value: String, homeFragmentClass: String) {
    Undefined("undefined", ""),
    CHANNEL("channel", "vn.brivinia.mytvb2c.views.channel.fragment.ChannelHomeFragment"),
    /**
     * Shares the value "channel" with CHANNEL, so looking up a constant by value alone cannot tell
     * the two apart.
     */
    EMC_CHANNEL("channel", "vn.brivinia.mytvb2c.views.emc.EmcChannelHomeFragment"),
    TVOD("tvod", "vn.brivinia.mytvb2c.views.tvod.TvodFragment"),
    MOVIE("movie", "vn.brivinia.mytvb2c.views.movie.fragment.MovieHomeFragment"),
    MUSIC("music", "vn.brivinia.mytvb2c.views.music.fragment.MusicHomeFragment"),
    CLIP("clip", "vn.brivinia.mytvb2c.views.clip.fragment.ClipHomeFragment"),
    CONTENT4K("4k", "vn.brivinia.mytvb2c.views.content4k.fragment.Content4KHomeFragment"),
    FEATURED("feature", ""),
    HBO("hbo", "vn.brivinia.mytvb2c.views.hbo.fragment.HBOHomeFragment"),
    DANET("danet", "vn.brivinia.mytvb2c.views.danet.fragment.DanetHomeFragment"),
    GalaxyPlay("galaxyplay", "vn.brivinia.mytvb2c.views.fimplus.fragment.FimPlusHomeFragment"),
    CloudGame("cloudgame", ""),
    AppStore("appstore", ""),
    Search("search", "vn.brivinia.mytvb2c.views.home_kid.views.CommonSearchFragment"),
    Support("support", "vn.brivinia.mytvb2c.views.support.fragment.SupportHomeFragment"),
    ConferenceTV("HNTT", ""),
    CeeShow("ceeshow", ""),
    LuckyWheel("lixi", ""),
    ELOGAME("elofun","")
}
