/*
 * Helpers for draining a queue into an Observer while honouring cancellation, completion and
 * errors. drainLoop polls items and hands each one to the DrainTarget's accept. It calls
 * checkTerminated before the first poll and after every poll to decide whether to stop and which
 * terminal signal to send. The DrainTarget supplies the done, error and cancelled state. Its leave
 * counter lets repeated drain requests fold into the one loop already running.
 */
package unnamed;

public final class QueueDrainHelper {

    public static <T, U> boolean checkTerminated(boolean done, boolean empty, Observer<?> s, boolean delayError, ClearableQueue<?> q, Disposable2 disposable, DrainTarget<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }
        // With delayError, termination waits until the queue is empty and then sends the stored
        // error or completion. Without it, a stored error is sent at once and the queued items are
        // cleared.
        if (done) {
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.error();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onError(err);
                    return true;
                } else
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    public static <T> ClearableQueue<T> createQueue(int prefetch) {
        if (prefetch < 0) {
            // A negative prefetch requests a growable queue sized by its magnitude.
            return new GrowableQueue<T>(-prefetch);
        }
        return new FixedSizeQueue<T>(prefetch);
    }

    public static <T, U> void drainLoop(PollableQueue<T> q, Observer<? super U> actual, boolean delayError, Disposable2 disposable, DrainTarget<T, U> qd) {
        int missed = 1;

        for (; ; ) {

            if (checkTerminated(qd.done(), q.isEmpty(), actual, delayError, q, disposable, qd)) {
                return;
            }

            for (; ; ) {
                // done is read before polling, so a true d together with an empty poll means no
                // further item can still be on its way.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, actual, delayError, q, disposable, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                qd.accept(actual, v);
            }

            // leave receives -missed and returns the count still outstanding. Zero ends the drain;
            // any other value means more requests arrived, so the loop runs again with that count.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
