/*
 * ClassCastException subtype carrying only a message, open for further subclasses.
 */
package unnamed

open class SafeCastException(message: String?) : ClassCastException(message)
