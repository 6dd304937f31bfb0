/*
 * A Throwable, not an Exception, that carries only the given message text.
 */
package unnamed

class MessageException(message: String) : Throwable(message)
