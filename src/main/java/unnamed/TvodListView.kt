/*
 * Requests the TVOD list for an id; refresh defaults to false.
 */
package unnamed

interface TvodListView : Unsubscribable {
    fun getTvodList(id: String, refresh: Boolean = false)
}
