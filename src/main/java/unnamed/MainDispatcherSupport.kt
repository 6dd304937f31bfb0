/*
 * Builds the Main coroutine dispatcher from a factory. If creation fails, it returns a
 * MissingMainDispatcher carrying the cause and the factory's hint instead of throwing.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Tries to create the Main dispatcher, falling back to a missing dispatcher on failure
 */
public fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
    // Catches Throwable, so errors as well as exceptions become a MissingMainDispatcher.
    return try {
        createDispatcher(factories)
    } catch (cause: Throwable) {
        createMissingDispatcher(cause, hintOnError())
    }
}

@JvmField
val useFastPath = true

/**
 * While useFastPath is true, this always returns a MissingMainDispatcher; the lines after the
 * first are reached only when the flag is false, and then they rethrow cause or throw
 * IllegalStateException.
 */
fun createMissingDispatcher(cause: Throwable? = null, hintOnError: String? = null): MissingMainDispatcher {
    if (useFastPath) return MissingMainDispatcher(cause, hintOnError)
    if (cause != null) throw cause
    throwMissingMainDispatcherException()
}

fun throwMissingMainDispatcherException(): Nothing {
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
}
