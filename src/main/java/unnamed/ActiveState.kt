/*
 * Singleton State instance that identifies itself as Active when printed.
 */
package unnamed

internal object ActiveState : State {
    override fun toString(): String = "Active"
}
