/*
 * Chooses request paths and the authentication domain on each read, by whether the cached profile
 * is a kid profile. Kid profiles use ApiPath or the kid-specific AppStorage values; all others use
 * ApiEndpoint or the default values. Each property is a getter, so the choice follows profile
 * switches.
 */
package unnamed

object ApiPaths {

    val moviePlayPath get() = if (UserProfileCache.isKid()) ApiPath.MoviePlay.path else ApiEndpoint.MoviePlay.path

    val clipDetailPath get() = if (UserProfileCache.isKid()) ApiPath.ClipDetail.path else ApiEndpoint.ClipDetail.path

    val clipPlayPath get() = if (UserProfileCache.isKid()) ApiPath.ClipPlay.path else ApiEndpoint.ClipPlay.path

    val channelSchedulePath get() = if (UserProfileCache.isKid()) ApiPath.ChannelSchedule.path else ApiEndpoint.ChannelSchedule.path

    val pathChannelList get() = if (UserProfileCache.isKid()) ApiPath.ChannelList.path else ApiEndpoint.ChannelList.path

    val channelPlayPath get() = if (UserProfileCache.isKid()) ApiPath.ChannelPlay.path else ApiEndpoint.ChannelPlay.path

    val domainAuthen get() = if (UserProfileCache.isKid()) AppStorage.authenDomainKid else AppStorage.authenDomain

    val authenPath get() = if (UserProfileCache.isKid()) AppStorage.authenPathKid else AppStorage.authenPath

    /**
     * Of these properties, only the config path has the API version appended, and it is appended
     * on both branches.
     */
    val pathGetConfig
        get() = if (UserProfileCache.isKid()) appendApiVersion(
            ApiPath.GetConfig.path
        ) else appendApiVersion(ApiEndpoint.GetConfig.path)
}
