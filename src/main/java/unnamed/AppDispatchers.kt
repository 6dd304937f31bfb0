/*
 * Exposes the kotlinx Main, Default and IO dispatchers as static members; main reads
 * Dispatchers.Main on every access.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object AppDispatchers {

	@JvmStatic
	val main: MainCoroutineDispatcher
		get() = Dispatchers.Main

	@JvmStatic
	val Default: CoroutineDispatcher = Dispatchers.Default

	@JvmStatic
	val IO: CoroutineDispatcher = Dispatchers.IO
}
