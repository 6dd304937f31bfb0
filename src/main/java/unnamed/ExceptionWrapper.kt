/*
 * Throwable that carries an optional inner throwable and an API name as data fields.
 */
package unnamed

data class ExceptionWrapper(val ex: Throwable?, val api: String) : Throwable()
