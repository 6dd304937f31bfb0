/*
 * A shared do-nothing callback, used as an error dialog's button action.
 */
package unnamed

object PackageFragmentNoop : Function0<Unit> {
    override fun invoke() {

    }
}
