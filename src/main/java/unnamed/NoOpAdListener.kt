/*
 * Implements four AdEventListener callbacks with empty bodies, so those ad events are ignored.
 */
package unnamed

class NoOpAdListener : AdEventListener {

    override fun onConfigReady(
        config: ConfigData?
    ) {
    }

    override fun onLoadError() {
    }

    override fun onTimeout() {
    }

    override fun onDisplayOverlay(
        show: Boolean
    ) {
    }
}
