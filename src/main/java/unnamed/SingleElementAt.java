/*
 * Turns an observable source into a Single that succeeds with the value at a zero-based position,
 * or completes without a value if the source ends first. Each subscription wraps the downstream in
 * an ElementAtObserver, which counts onNext calls and, on reaching the index, disposes the
 * upstream and delivers that value. fuseToObservable offers the same selection as an Observable
 * operator.
 */
package unnamed;

public final class SingleElementAt<T> extends Single<T> implements FuseToObservable<T> {

    public final ObservableSource<T> source;

    public final long index;

    public SingleElementAt(ObservableSource<T> source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Observable<T> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableElementAt<T>(source, index, null, false));
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> t) {
        source.subscribe(new SingleElementAt.ElementAtObserver<T>(t, index));
    }

    public static final class ElementAtObserver<T> implements Observer<T>, Disposable2 {
        public final SingleObserver<? super T> downstream;

        public final long index;

        public Disposable2 upstream;

        public long count;

        public boolean done;

        public ElementAtObserver(SingleObserver<? super T> actual, long index) {
            this.downstream = actual;
            this.index = index;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // validate accepts d only while no upstream is set; only then is this observer handed
            // downstream as its disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // count starts at 0, so index 0 selects the first value; with index 2, the values a,
            // b, c see counts 0 and 1, then match on c.
            if (c == index) {

                done = true;

                // Disposing before onSuccess stops the source from sending more values, and done
                // turns any later onNext calls into no-ops.
                upstream.dispose();

                downstream.onSuccess(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error arriving after the value was delivered has no downstream left, so it
                // goes to the global plugin handler.
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // A source that ends before reaching the index completes the downstream without a
            // value; after a success, done suppresses this.
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
