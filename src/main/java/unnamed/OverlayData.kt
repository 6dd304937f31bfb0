/*
 * Describes an embedded overlay or profile page and builds its request URL once, in init, from the
 * constructor values. buildBaseUrl picks the page from the type and environment, and getParam
 * gathers the query parameters. Each value is URL-encoded as UTF-8, joined with "&", and the
 * trailing separator is then dropped. Builder holds defaults of production, phone, VOD and
 * overlay, and build copies its fields into a new instance.
 */
package unnamed

import java.net.URLEncoder

data class OverlayData(
    val type: OverlayType?,

    val channelId: String?,

    val contentType: ContentType,

    val deviceType: DeviceType?,

    /**
     * This decides the base url
     */
    val env: Environment?,

    val platform: OverlayData.Platform?,

    val streamId: String?,

    /**
     * Viewer's identifier
     */
    val viewerId: String?,

    val thirdPartyToken: String?,

    /**
     * Account id
     */
    val accountId: String?,

    /**
     * Timeout in seconds
     */
    val timeoutSecond: Int
) {
    /**
     * Because url is declared in the body, it is left out of the data class equals, hashCode, copy
     * and toString. copy rebuilds it in init.
     */
    lateinit var url: String

    init {
        val baseUrl = buildBaseUrl()
        // Pairs are appended as key=value& in HashMap order, which is not fixed. A null value
        // becomes the text "null" through toString, and "a b" becomes "a+b".
        val params = StringBuilder(baseUrl)
        for (item in getParam()) {
            params.append(item.key + "=" + URLEncoder.encode(item.value.toString(), "UTF-8") + "&")
        }
        // getParam always returns entries, so the character dropped here is the final "&".
        this.url = removeLastChar(params.toString()) ?: ""
    }

    enum class ContentType { VOD, LIVESTREAM }
    enum class DeviceType { PHONE, TV }
    enum class Environment { DEV, SANDBOX, PRODUCTION, LOCAL }
    enum class OverlayType { OVERLAY, PROFILE }

    fun buildBaseUrl(): String {
        // PROFILE selects the profile page, and any other type, null included, selects the channel
        // page. Within each, PRODUCTION and LOCAL have their own host, and every other
        // environment, null included, uses the development host.
        return when (type) {
            OverlayType.PROFILE -> when (env) {
                Environment.PRODUCTION -> "https://embed.pritatro.tv/profile.html?"
                Environment.LOCAL -> "http://localhost:3000/profile.html?"
                else -> "http://dev.embed.pritatro.tv/profile.html?"
            }
            else -> when (env) {
                Environment.PRODUCTION -> "https://embed.pritatro.tv/channel.html?"
                Environment.LOCAL -> "http://localhost:3000/channel.html?"
                else -> "https://dev.embed.pritatro.tv/channel.html?"
            }
        }
    }

    /**
     * Returns null for null or empty input, otherwise the string minus its last character; for
     * example, "a=1&" becomes "a=1".
     */
    fun removeLastChar(str: String?): String? {
        return if (str.isNullOrEmpty()) {
            null
        } else str.substring(0, str.length - 1)
    }

    class Platform {
        val name: String?
            get() {
                throw NullPointerException()
            }

        val type: String?
            get() {
                throw NullPointerException()
            }

        val id: String?
            get() {
                throw NullPointerException()
            }
    }

    /**
     * Enum values are sent as their constant names, such as PHONE and VOD. excludePlayer and
     * webview are always true.
     */
    fun getParam(): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()

        data["accountId"] = accountId
        data["channelId"] = channelId
        data["streamId"] = streamId

        data["excludePlayer"] = true
        data["platformId"] = platform?.id
        data["platformName"] = platform?.name
        data["platformType"] = platform?.type

        data["viewerId"] = viewerId
        data["thirdPartyToken"] = thirdPartyToken

        data["webview"] = true
        data["os"] = "Android"

        data["deviceType"] = deviceType
        data["contentType"] = contentType
        data["version"] = "1.5.3"

        return data
    }

    /**
     * Ids and token default to empty strings rather than null. platform, viewerId, timeoutSecond
     * and type have no fluent setter, so they are set through the constructor or the var
     * properties.
     */
    data class Builder(
        var channelId: String? = "",
        var streamId: String? = "",
        var contentType: ContentType = ContentType.VOD,
        var deviceType: DeviceType? = DeviceType.PHONE,
        var env: Environment? = Environment.PRODUCTION,
        var platform: Platform? = null,
        var viewerId: String? = "",
        var thirdPartyToken: String? = "",
        var accountId: String? = "",
        var timeoutSecond: Int = 0,
        var type: OverlayType = OverlayType.OVERLAY
    ) {
        fun accountId(accountId: String) =
            apply { this.accountId = accountId }

        fun build() =
            OverlayData(
                type = this.type,
                channelId = this.channelId,
                contentType = this.contentType,
                deviceType = this.deviceType,
                env = this.env,
                platform = this.platform,
                streamId = this.streamId,
                viewerId = this.viewerId,
                thirdPartyToken = this.thirdPartyToken,
                accountId = this.accountId,
                timeoutSecond = this.timeoutSecond
            )

        fun channelId(channelId: String) =
            apply { this.channelId = channelId }

        fun contentType(contentType: ContentType) =
            apply { this.contentType = contentType }

        fun deviceType(deviceType: DeviceType) =
            apply { this.deviceType = deviceType }

        fun env(env: Environment) =
            apply { this.env = env }

        fun streamId(streamId: String) =
            apply { this.streamId = streamId }

        fun thirdPartyToken(thirdPartyToken: String?) =
            apply { this.thirdPartyToken = thirdPartyToken }
    }


}
