package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

object ScheduledExecutorUtils {

	/**
	 * Looked up once by reflection. It is null when the method is missing, and then
	 * removeFutureOnCancel always returns false.
	 */
	@JvmField
	val removeOnCancelMethod: Method? =
		try {
			ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
		} catch (e: Throwable) {
			null
		}

	/**
	 * Calls [ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy] if the [executor]
	 * is a [ScheduledThreadPoolExecutor] and the method is available, otherwise does
	 * nothing.
	 *
	 * @return true if the method was invoked.
	 */
	@JvmStatic
	fun removeFutureOnCancel(executor: Executor): Boolean {
		// Any failure from reflection is swallowed and reported as false, never thrown.
		try {
			val e = if (executor is ScheduledThreadPoolExecutor) executor as ScheduledThreadPoolExecutor else null
			if (e != null && removeOnCancelMethod != null) {
				removeOnCancelMethod.invoke(e, true)
				return true
			}
		} catch (t: Throwable) {
			// Ignore
		}

		return false
	}
}
