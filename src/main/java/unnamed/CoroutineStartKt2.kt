/*
 * Runs a suspending block directly in the caller's thread rather than dispatching it.
 * startCoroutineUndispatched swaps the completion's thread context only while the block runs. It
 * resumes completion with the result or the thrown failure, unless the block suspended.
 * startUndispatchedOrReturn runs the block for a bi3 and returns either the suspended marker or
 * the unboxed completed state; when that state is an ie3, it rethrows the failure's cause instead.
 */
package unnamed

public fun <R, T> la3<in R, in s83<in T>, Any?>.startCoroutineUndispatched(receiver: R, completion: s83<in T>) {
	h93.probeCoroutineCreated(completion)
	val result = try {
		val context = completion.getContext()
		// the thread context is swapped only while the block runs
		val oldValue = hi3.updateThreadContext(context, null)
		try {
			invoke(receiver, completion)
		} finally {
			hi3.restoreThreadContext(context, oldValue)
		}
	} catch (e: Throwable) {
		completion.resumeWith(z63.constructor_impl(a73.createFailure(e)))
		return
	}
	if (result !== z83.getCOROUTINE_SUSPENDED()) {
		completion.resumeWith(z63.constructor_impl(result))
	}
}

public fun <T, R> bi3<in T>.startUndispatchedOrReturn(receiver: R, block: la3<in R, in s83<in T>, Any?>): Any? {
	initParentJob()
	val result = try {
		block.invoke(receiver, this)
	} catch (e: Throwable) {
		ie3(e)
	}
	if (result === z83.getCOROUTINE_SUSPENDED()) {
		return z83.getCOROUTINE_SUSPENDED()
	}
	val state = makeCompletingOnce(result)
	if (state === pg3.b) {
		return z83.getCOROUTINE_SUSPENDED()
	}
	if (state is ie3) {
		val cause = state.a
		val completion = e
		throw if (af3.getRECOVER_STACK_TRACES() && completion is e93) ci3.g(cause, completion) else cause
	}
	return pg3.unboxState(state)
}
