/*
 * A view that requests data one page at a time.
 */
package unnamed

interface DataView : Unsubscribable {
    fun getData(page: Int)
}
