/*
 * Ties a Runnable to a Future whose state sits in the atomic reference: null before a future is
 * set, the set future, or one of two sentinel tasks that mark finishing or cancelling. dispose and
 * setFuture race through compareAndSet, so a future set after disposal is cancelled at once.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that manages a Future.
 */
public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    /**
     * Sentinels that are compared by identity, not by their state.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != CANCELLED) {
            if (compareAndSet(f, CANCELLED)) {
                if (f != null) { // no future has been set yet
                    // Interrupts the task only when disposal comes from a thread other than
                    // runner, so the running task is not interrupted by its own call.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == CANCELLED;
    }

    public final void setFuture(Future<?> future) {
        Future<?> f;
        for (;;) {
            f = get();
            if (f == FINISHED) {
                return;
            }
            if (f == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            // A failed swap means another thread changed the state, so the loop reads it again.
            if (compareAndSet(f, future)) {
                return;
            }
        }
    }
}
