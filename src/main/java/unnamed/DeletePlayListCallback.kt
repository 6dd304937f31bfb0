/*
 * Response type with an Any payload; PlayListPresenter uses it when deleting a playlist.
 */
package unnamed

class DeletePlayListCallback : ResponseType<Any>()
