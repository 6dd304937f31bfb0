/*
 * Declares list fetching and URL lookup on top of Unsubscribable's contract.
 */
package unnamed

interface ContentListContract : Unsubscribable {
    fun getList()
    fun getUrl(contentUrl: String)
}
