/*
 * View contract for loading content, where the caller chooses whether to refresh.
 */
package unnamed

interface ContentDataView : Unsubscribable {

	fun getData(refresh: Boolean)

}
