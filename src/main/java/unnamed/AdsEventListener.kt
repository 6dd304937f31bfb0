/*
 * Callback contract for ad events; a handler may throw AdsEventException.
 */
package unnamed

interface AdsEventListener {
    @Throws(AdsEventException::class)
    fun onAdsEvent(event: AdEvent2)

}
