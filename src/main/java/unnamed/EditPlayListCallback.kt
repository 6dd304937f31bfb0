/*
 * Response type with an Any payload; PlayListPresenter uses it when editing a playlist.
 */
package unnamed

class EditPlayListCallback : ResponseType<Any>()
