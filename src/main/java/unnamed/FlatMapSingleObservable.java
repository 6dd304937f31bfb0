/*
 * Maps each upstream item to a SingleSource and emits the Singles' successes downstream in the
 * order they finish, with no cap on how many run at once. The main observer doubles as an
 * AtomicInteger work counter, so only the thread that raises it from zero emits. Alongside it,
 * `active` counts the upstream plus every unfinished inner Single. A success is emitted directly
 * when no other thread is emitting, or is otherwise placed in a lazily created queue for
 * drainLoop. Errors gather in an AtomicThrowable. Without delayErrors the first error stops
 * everything; with it, errors are reported only once all sources are done and the queue is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleObservable<T, R> extends AbstractObservableWithUpstream<T, R> {

    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    /**
     * When true, errors are held back until the upstream and all inner Singles have finished and
     * queued values have been emitted.
     */
    public final boolean delayErrors;

    public FlatMapSingleObservable(ObservableSource<T> source,
                                   Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {
        source.subscribe(new FlatMapSingleMainObserver<T, R>(s, mapper, delayErrors));
    }

    public static final class FlatMapSingleMainObserver<T, R>
            extends AtomicInteger
            implements  Observer<T>,  Disposable2 {

        public final Observer<? super R> downstream;

        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        public final  boolean delayErrors;

        /**
         * Holds the live inner observers, so disposing it cancels every running Single at once.
         */
        public final CompositeDisposable set;

        /**
         * Stays null until a success arrives while another thread is emitting, so the direct path
         * needs no queue.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public final AtomicThrowable errors;

        /**
         * Starts at 1 for the upstream; each onNext adds 1 and each end of the upstream or of an
         * inner Single subtracts 1, so 0 means nothing can produce more values.
         */
        public final AtomicInteger active;

        public Disposable2 upstream;

        public volatile boolean disposed;

        public FlatMapSingleMainObserver(Observer<? super R> actual,
                                          Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe( Disposable2 upstream) {
            // Rejects a second subscription, so upstream is set exactly once before downstream
            // sees this observer.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext( T t) {
            SingleSource<? extends R> mu;

            try {
                // A mapper failure cancels the upstream and goes through onError, which also
                // removes the upstream's count from active.
                mu = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counting the inner Single before subscribing keeps active above zero if it succeeds
            // synchronously; example: 1 becomes 2, success brings it to 1, and upstream completion
            // brings it to 0.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // set.add returns false once the set is disposed, so no inner Single is subscribed
            // after disposal.
            if (!disposed && set.add(inner)) {
                mu.subscribe(inner);
            }
        }

        @Override
        public void onError( Throwable t) {
            active.decrementAndGet();
            // addThrowable returns false once the error container has been terminated, so a late
            // error goes to RxJavaPlugins instead of downstream.
            if (errors.addThrowable(t)) {
                if (!delayErrors) {
                    // Without delayErrors, running Singles are cancelled and drain reports the
                    // error on its next pass.
                    set.dispose();
                }
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        public void clearQueue() {
            SpscLinkedArrayQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            upstream.dispose();
            set.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public void innerError( InnerObserver inner,  Throwable t) {
            set.delete(inner);
            if (errors.addThrowable(t)) {
                if (!delayErrors) {
                    // An inner error also cancels the upstream here, since no further items should
                    // be mapped once the stream is failing.
                    upstream.dispose();
                    set.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        public void innerSuccess( InnerObserver inner, R value) {

            set.delete(inner);
            // Fast path: emit directly when no drain is running, otherwise queue the value.
            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(value);

                boolean d = active.decrementAndGet() == 0;

                SpscLinkedArrayQueue<R> q = queue.get();

                // If this was the last active source and nothing is queued, the stream terminates
                // here without entering drainLoop.
                if (d && (q == null || q.isEmpty())) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                // Reaching zero means nothing else was signalled while emitting; otherwise
                // drainLoop handles the work that arrived meanwhile.
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {

                SpscLinkedArrayQueue<R> queue = getOrCreateQueue();
                // The queue accepts a single producer, so concurrent inner successes offer under
                // its lock; the consumer polls without it.
                synchronized (queue) {
                    queue.offer(value);
                }
                // active drops only after the value is queued, so a drain that sees 0 will also
                // find the value in the queue.
                active.decrementAndGet();
                // If another thread is emitting, the increment tells it to loop again and pick up
                // this value.
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        public void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            Observer<? super R> a = downstream;
            AtomicInteger n = active;
            AtomicReference<SpscLinkedArrayQueue<R>> qr = queue;
            // Starts at 1 for the increment that let this thread in.
            int missed = 1;
            for (; ; ) {
                if (disposed) {
                    clearQueue();
                    return;
                }

                if (!delayErrors && errors.get() != null) {
                    Throwable ex = errors.terminate();
                    clearQueue();
                    a.onError(ex);
                    return;
                }

                // Reading active before polling matters: any source counted as finished has
                // already queued its value, so finding the queue empty next means the stream is
                // truly done.
                boolean d = n.get() == 0;

                boolean empty = true;

                SpscLinkedArrayQueue<R> q = qr.get();

                 R v = q != null ? q.poll() : null;
                if (v != null) {
                    empty = false;
                }

                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }
                if (!empty) {
                    a.onNext(v);
                } else {
                    // Subtracts the signals already handled; example: missed 1 with counter 3
                    // leaves 2 and the loop runs again, and a later empty pass subtracting 2
                    // reaches 0 and exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        public SpscLinkedArrayQueue<R> getOrCreateQueue() {
            for (; ; ) {
                SpscLinkedArrayQueue< R> current = queue.get();
                if (current != null) {
                    return current;
                }
                // The queue is created lazily and grows as needed, so no offer fails. compareAndSet
                // makes racing callers share one queue, and the losing queue is thrown away.
                current = new SpscLinkedArrayQueue<>(Observable.bufferSize());
                if (queue.compareAndSet(null, current)) {
                    return current;
                }
            }
        }

        /**
         * Holds its own Disposable so the set can cancel this Single alone, and passes each
         * outcome back to the enclosing observer.
         */
        public final class InnerObserver
                extends AtomicReference<Disposable2>
                implements SingleObserver<R>,  Disposable2 {

            @Override
            public void onSubscribe( Disposable2 d) {
                // setOnce keeps the first Disposable and does not overwrite it with a later one.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess( R t) {
                innerSuccess(this, t);
            }

            @Override
            public void onError( Throwable e) {
                innerError(this, e);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }
        }
    }
}
