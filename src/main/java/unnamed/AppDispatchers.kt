package unnamed

object AppDispatchers {

	/**
	 * main is read again on every access; Default and IO are fixed once.
	 */
	@JvmStatic
	val main: rg3
		get() = wh3.b

	@JvmStatic
	val Default: qe3 = pe3.createDefaultDispatcher()

	@JvmStatic
	val IO: qe3 = run {
		// loads ch3 before the IO dispatcher is read
		ch3.c
		pi3.i.getIO()
	}
}
