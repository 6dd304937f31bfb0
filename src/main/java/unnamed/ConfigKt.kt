/*
 * Creates a new Config and runs the given block on it to configure it.
 */
package unnamed

inline fun createConfig(block: Config.() -> Unit) = Config().apply(block)
