/*
 * Callback contract for ad config delivery, load errors, timeouts and overlay display changes.
 */
package unnamed

interface AdEventListener {

    fun onConfigReady(configData: ConfigData?)

    fun onLoadError()

    fun onTimeout()

    fun onDisplayOverlay(isDisplay: Boolean)
}
