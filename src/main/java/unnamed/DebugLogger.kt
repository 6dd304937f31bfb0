package unnamed

/**
 * Interface allows to write debug logs.
 */
interface DebugLogger {

	/**
	 * Writes debug log.
	 *
	 * @param tag Tag.
	 * @param message Message.
	 */
	fun d(tag: String, message: String)

	/**
	 * Writes debug log.
	 *
	 * @param tag Tag.
	 * @param args Args.
	 */
	fun d(tag: String, args: Array<out Any?>)
}
