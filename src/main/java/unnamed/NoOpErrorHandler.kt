/*
 * A shared error callback that ignores whatever Throwable it is given.
 */
package unnamed

val NoOpErrorHandler: (Throwable?) -> Unit = { }
