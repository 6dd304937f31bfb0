/*
 * Makes a copy of a throwable of the same class, or returns null when it cannot. Throwables
 * implementing CopyableThrowable copy themselves. For other classes a copier is built by
 * reflection from a public constructor and cached per class in a weak map guarded by a read-write
 * lock. Classes whose field count differs from Throwable's get a marker cached instead, so later
 * calls return null without reflection.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Baseline field count, or -1 on failure. A subclass count is never negative, so a failure here
 * means every class is refused.
 */
private val throwableFieldCount: Int = safeCountInstanceFields(Throwable::class.java, -1)

private val cacheLock = ReentrantReadWriteLock()
/**
 * Keys are held weakly, so an entry can drop when its class is unloaded. Values are either a
 * working copier or one of the two markers, and both markers return null.
 */
private val copierCache = WeakHashMap<Class<out Throwable>, Function1<Throwable, Throwable?>>()

// Marker copiers that don't copy the exception.
private object UnsupportedCopyMarker : Function1<Throwable, Nothing?> {
    override fun invoke(p1: Throwable): Nothing? = null
}

private object NoCopierMarker : Function1<Throwable, Nothing?> {
    override fun invoke(p1: Throwable): Nothing? = null
}

/*
 * Tries copying the exception, returns `null` if it is not possible.
 */
@Suppress("UNCHECKED_CAST")
internal fun <E : Throwable?> tryCopyException(exception: E): E? {
    // Exceptions implementing CopyableThrowable copy themselves
    if (exception is CopyableThrowable<*>) {
        return try {
            (exception as CopyableThrowable<*>).createCopy() as E?
        } catch (e: Throwable) {
            null
        }
    }

    // Fast path: a cached copier or marker answers without reflection, and a marker gives null.
    cacheLock.read {
        copierCache[exception!!::class.java]
    }?.let { copier ->
        @Suppress("UNCHECKED_CAST")
        return@tryCopyException copier.invoke(exception!!) as E?
    }

    val clz = exception!!::class.java

    // Slow path

    // Bail out if the class declares instance fields beyond those of Throwable
    if (throwableFieldCount != safeCountInstanceFields(clz, 0)) {
        cacheLock.write {
            copierCache[exception!!::class.java] = UnsupportedCopyMarker
        }
        return null
    }

    var copier: Function1<Throwable, Throwable?>? = null

    // Always prefer ctor with more arguments
    clz.constructors.sortedByDescending { it.parameterTypes.size }
        .any { constructor ->
            copier = createCopier(constructor)
            // The search stops at the first constructor createCopier accepts. With both (String,
            // Throwable) and (String) present, the two-argument one wins.
            copier != null
        }
    // Two threads that miss the cache at once may each build a copier, and the last write stays.
    cacheLock.write {
        copierCache[exception!!::class.java] = copier ?: NoCopierMarker
    }
    return copier?.invoke(exception) as E?
}

/**
 * Walks the class and each superclass, adding the non-static declared fields of each level to
 * initial.
 */
private fun countInstanceFields(clz: Class<*>, initial: Int = 0): Int {
    var fields = initial
    var k: Class<*>? = clz
    while (k != null) {
        fields += k.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) }
            .size
        k = k.superclass
    }
    return fields
}

/** Counts instance fields of the class hierarchy, or returns [onException] if that fails */
private fun safeCountInstanceFields(clz: Class<*>, onException: Int): Int {
    try {
        return countInstanceFields(clz.kotlin.java)
    } catch (e: Throwable) {
        return onException
    }
}

/**
 * Accepts only the shapes (), (Throwable), (String) and (String, Throwable). Any other shape gives
 * null, and each copier returns null on any failure.
 */
private fun createCopier(constructor: Constructor<*>): Function1<Throwable, Throwable?>? {
    val parameterTypes = constructor.parameterTypes

    when (parameterTypes.size) {
        0 -> {
            return { e: Throwable ->
                try {
                    val instance = constructor.newInstance() as Throwable
                    // If the new instance already has a cause, initCause throws and the copier
                    // yields null.
                    instance.initCause(e)
                    instance
                } catch (t: Throwable) {
                    null
                }
            }
        }
        1 -> {
            if (parameterTypes[0] == Throwable::class.java) {
                return { e: Throwable ->
                    try {
                        constructor.newInstance(e) as Throwable
                    } catch (t: Throwable) {
                        null
                    }
                }
            } else if (parameterTypes[0] == String::class.java) {
                return { e: Throwable ->
                    try {
                        val instance = constructor.newInstance(e.message) as Throwable
                        instance.initCause(e)
                        instance
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
        }
        2 -> {
            if (parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
                return { e: Throwable ->
                    try {
                        constructor.newInstance(e.message, e) as Throwable
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
        }
        // unknown -> bail out
    }
    return null
}
