/*
 * Unsubscribable component whose getInfo starts loading its information.
 */
package unnamed

interface InfoProvider : Unsubscribable {
	fun getInfo()
}
