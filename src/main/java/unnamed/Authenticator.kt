/*
 * Contract for objects that authenticate a string value and can be unsubscribed.
 */
package unnamed

interface Authenticator : Unsubscribable {
    fun authenticate(value: String)
}
