/*
 * Enumerates three content kinds: LIVE, TVOD and VOD.
 */
package unnamed

enum class ContentType3 {
    LIVE, TVOD, VOD
}
