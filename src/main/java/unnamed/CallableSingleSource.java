/*
 * Runs a Callable once per subscription and delivers its value, or its error, to a single-result
 * observer. The observer first gets an empty disposable, and each later step checks it, so a
 * disposed observer receives nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingleSource<T> extends AbstractSingle<T> {
    public final Callable<? extends T> callable;

    public CallableSingleSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        Disposable2 empty = DisposableFactory.empty();
        observer.onSubscribe(empty);
        if (!empty.isDisposed()) {
            Object requireNonNull;
            try {
                // A null return throws here with this message, so it reaches onError like any
                // other failure.
                requireNonNull = NullChecks.requireNonNull(this.callable.call(), "The callable returned a null value");
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                // A disposed observer can't take the error, so it goes to the global plugin
                // handler instead.
                if (empty.isDisposed()) {
                    RxJavaPlugins.onError(th);
                } else {
                    observer.onError(th);
                }
                return;
            }
            if (!empty.isDisposed()) {
                observer.onSuccess((T) requireNonNull);
            }
        }
    }
}
