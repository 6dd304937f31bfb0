/*
 * Names the relative paths of the server API endpoints, each constant carrying its path string.
 * Profile operations share the profile prefix, and playback is split by content kind: movie,
 * channel and clip.
 */
package unnamed

enum class ApiPath(val path: String) {
    ChannelList("channel/list"),
    ProfileList("profile/list"),
    ProfileInfo("profile/get-info-profile"),
    ProfileCreate("profile/create"),
    ProfileDelete("profile/delete"),
    ProfileUpdate("profile/update"),
    ProfileUpdateInterest("profile/update-interest"),
    ProfileAvatar("profile/get-avatar-list"),
    ProfileInterest("profile/get-interest-list"),
    Home("home"),
    GetConfig("get-config"),
    ChannelSchedule("channel/schedule"),
    MoviePlay("movie/play"),
    ChannelPlay("channel/play"),
    ClipPlay("clip/play"),
    ClipDetail("clip/detail"),
    CheckFirst("profile/check-first"),
    UpdateFirst("profile/update-first"),
    GetUserGuide("profile/hdsd"),
    ChangeProfile("profile/change-profile");
}
