/*
 * Supplies a new PlayListRepository each time invoke is called.
 */
package unnamed

object InstanceSupplier : Function0<PlayListRepository> {
    override fun invoke(
    ): PlayListRepository = PlayListRepository()
}
