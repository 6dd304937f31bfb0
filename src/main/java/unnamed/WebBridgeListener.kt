/*
 * Callbacks a host implements to receive web bridge events: login and token expiry, opening videos
 * or categories, web view state, overlay changes, configuration, profile closing and ads.
 * onAdEvent may throw AdException.
 */
package unnamed

interface WebBridgeListener {

    fun onLogin()

    fun onTokenExpire()

    fun onVideoDetail(id: String, isLive: Boolean)

    fun onCategoryDetail(id: String)

    fun onWebViewReady(logined: Boolean)

    fun onOverlayVisibilityChange(visibility: Int)

    fun onDisplayOverlay(display: Boolean)

    fun onWebViewBrowserOpen(url: String)

    fun onWebViewError()

    fun onConfigReady(config: ConfigData)

    fun onProfileClose()

    @Throws(AdException::class)
    fun onAdEvent(event: AdEvent2)

    fun onAdsRequestSuccess(settingId: String)

    fun onAdsRequestError(settingId: String, reason: String?)
}
