/*
 * Base for handlers that take a Throwable and return nothing; each subclass implements invoke.
 */
package unnamed

abstract class ThrowableHandler : ThrowableBase(), OneArgFunction<Throwable, Unit> {
	abstract override fun invoke(ex: Throwable)
}
