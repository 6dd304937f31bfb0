/*
 * Function object that builds a new DrmTodayRepository on each invocation.
 */
package unnamed

object ProviderFactory : () -> DrmTodayRepository {

    override fun invoke(): DrmTodayRepository {
        return DrmTodayRepository()
    }
}
