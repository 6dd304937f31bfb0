/*
 * Presenter contract that loads a list for a given id and can be unsubscribed.
 */
package unnamed

interface ListPresenter : Unsubscribable {

	fun getList(id: String)
}
