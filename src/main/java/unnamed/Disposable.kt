/*
 * Declares one dispose() operation that each implementer defines.
 */
package unnamed

public interface Disposable {
    public fun dispose()
}
