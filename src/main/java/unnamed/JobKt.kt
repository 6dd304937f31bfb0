/*
 * Creates a jg3 job with an optional parent; cancel cancels the element stored under gg3.f0, if
 * there is one.
 */
package unnamed

import java.util.concurrent.CancellationException

public fun Job(parent: gg3? = null): he3 = jg3(parent)

public fun v83.cancel(cause: CancellationException? = null) {
	this.get(gg3.f0)?.cancel(cause)
}
