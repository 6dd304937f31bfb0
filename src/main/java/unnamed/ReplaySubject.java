package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observable that subscribes to its source once, on the first subscription, buffers all values
 * offered to it by onNext in a chain of fixed-size nodes and replays them to every Observer that
 * subscribes to it at any time.
 * <p>Observers subscribing later are replayed on the caller thread; otherwise,
 * the replay happens on the thread where the onXXX methods were called.
 *
 * @param <T> the value type
 */
public final class ReplaySubject<T> extends AbstractObservableWithUpstream<T, T>
        implements Observer<T>
{

    /**
     * First node of the chain. It never changes, so every new observer starts its replay here and
     * all buffered values stay reachable for the subject's lifetime.
     */
    public final ReplayNode<T> head;

    /**
     * Copy-on-write array of observers, swapped with compareAndSet. TERMINATED_ARRAY marks that
     * the terminal event has been delivered.
     */
    public final AtomicReference<ReplayObserver<T>[]> subscribers;

    /**
     * Last node of the chain. Only onNext writes it, and onNext must not be called concurrently.
     */
    public ReplayNode<T> tail;

    /** The number of values in the tail node. */
    public int size;

    /** The empty array of observers, used while no observer is subscribed. */
    @SuppressWarnings("unchecked")
    public static final ReplayObserver[] EMPTY_ARRAY_OBJECT = new ReplayObserver[0];

    /** Indicates an empty array of observers that is used to turn off further processing if termination happens. */
    @SuppressWarnings("unchecked")
    public static final ReplayObserver[] TERMINATED_ARRAY = new ReplayObserver[0];

    /**
     * The total number of values received.
     */
    public volatile long producerIndex;

    /**
     * Values per node. Must be at least 1, because onNext writes index 0 of a fresh node once size
     * equals bufferSize.
     */
    public final int bufferSize;

    /**
     * Volatile so that drain on another thread also sees error, which is written before it.
     */
    public volatile boolean done;

    public Throwable error;

    public final AtomicBoolean connected;

    /**
     * Constructor that caches the values of the given observable.
     * @param observable the observable
     * @param bufferSize the number of values each buffer node holds
     */
    public ReplaySubject(Observable<T> observable, int bufferSize) {
        super(observable);
        this.bufferSize = bufferSize;
        this.connected = new AtomicBoolean();
        head = new ReplayNode<T>(bufferSize);
        tail = head;
        subscribers = new AtomicReference<ReplayObserver<T>[]>(EMPTY_ARRAY_OBJECT);
    }

    /**
     * Adds the observer to the subscribers unless the cache has already terminated.
     */
    public void add(ReplayObserver<T> observer) {
        // Retries until the swap wins against a concurrent add, remove or termination.
        for (;;) {
            ReplayObserver<T>[] a = subscribers.get();
            // After termination the observer is not registered. subscribeActual still drains it,
            // which replays the buffer and then the terminal event.
            if (a == TERMINATED_ARRAY) {
                return;
            }
            int len = a.length;
            @SuppressWarnings("unchecked")
            ReplayObserver<T>[] b = new ReplayObserver[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = observer;
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Removes the observer from the subscribers, if present.
     */
    public void remove(ReplayObserver<T> observer) {
        for (;;) {
            ReplayObserver<T>[] a = subscribers.get();
            int len = a.length;
            // Nothing to remove, which is also the case after termination.
            if (len == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == observer) {
                    j = i;
                    break;
                }
            }

            // The observer was already removed or never added.
            if (j < 0) {
                return;
            }
            ReplayObserver<T>[] b;
            if (len == 1) {
                b = ReplaySubject.EMPTY_ARRAY_OBJECT;
            } else {
                b = new ReplayObserver[len - 1];

                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }



    /**
     * Loops over the buffered values of the subscriber and tries to emit
     * them if possible.
     */
    @SuppressWarnings("unchecked")
    public void drain(ReplayObserver<T> rs) {
        // Work-in-progress counter on the observer. Only the caller that moves it from 0 drains;
        // other callers just increment it so the active drainer loops again.
        if (rs.getAndIncrement() != 0) {
            return;
        }

        final int limit = bufferSize;
        int missed = 1;

        long emittedTotal = rs.emitted;
        int emittedIndex = rs.index;
        ReplayNode<T> currentNode = rs.node;
        final Observer<? super T> replayNodeObserver = rs.child;

        for (;;) {

            // A cancelled observer drops its node reference and stops without a terminal event.
            if (rs.cancelled) {
                rs.node = null;
                return;
            }

            boolean empty;

            // done is read before producerIndex. Terminal signals follow the last onNext, so done
            // plus equal counts means every value has been emitted.
            final boolean writeFinished = this.done;
            // True when this observer has emitted every value produced so far.
            final boolean emittingNotFinished = this.producerIndex == emittedTotal;


            if (writeFinished && emittingNotFinished) {
                rs.node = null;
                Throwable e = this.error;
                if (e != null) {
                    replayNodeObserver.onError(e);
                } else {
                    replayNodeObserver.onComplete();
                }
                return;
            }

            empty = emittingNotFinished;
            if (!empty) {
                // The current node is exhausted. The next node exists because producerIndex is
                // ahead. With bufferSize 16, value 17 sits at index 0 of the second node.
                if (emittedIndex == limit) {
                    currentNode = currentNode.next;
                    emittedIndex = 0;
                }

                replayNodeObserver.onNext(currentNode.values[emittedIndex]);

                emittedIndex++;
                emittedTotal++;
                continue;
            }

            // Saves progress so the next drain resumes here.
            rs.emitted = emittedTotal;
            rs.index = emittedIndex;
            rs.node = currentNode;
            // Subtracts the signals already handled. A nonzero result means new signals arrived
            // during the loop, so it runs again.
            missed = rs.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable2 d) {

    }

    /**
     * A single observer along with its progress in following the nodes of the buffered node chain.
     *
     * @param <T> the value type
     */
    public static final class ReplayObserver<T>
    extends AtomicInteger
    implements Disposable2
    {
        /** The actual subscriber. */
        public final Observer<? super T> child;
        /** The cache state. */
        public final ReplaySubject<T> parent;



        /** Points to the current buffer node. */
        public ReplayNode<T> node;

        /** Absolute index of the next value to emit. */
        public long emitted;

        /** The current offset into the current node. */
        public int index;

        public volatile boolean cancelled;

        public ReplayObserver(Observer<? super T> child, ReplaySubject<T> parent
                             ) {
            this.child = child;
            this.parent = parent;
            // Replay always starts from head at absolute index 0.
            this.node = parent.head;
        }

        @Override
        public void dispose() {
            // Only the first dispose removes the observer. drain checks the volatile flag.
            if (!cancelled) {
                cancelled = true;
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }

    /**
     * A node of the buffer holding a fixed number of values and a link to the next node.
     *
     * @param <T> the contained value type
     */
    public static final class ReplayNode<T> {

        /** The values. */
        public final T[] values;

        /** The next node. */
        public volatile ReplayNode<T> next;

        @SuppressWarnings("unchecked")
        public ReplayNode(int bufferSize) {
            this.values = (T[])new Object[bufferSize];
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        // done is set before the swap, so an observer rejected by add and then drained by
        // subscribeActual sees the terminal state.
        done = true;
        final ReplayObserver<T>[] a = subscribers.getAndSet(TERMINATED_ARRAY);
        for (ReplayObserver<T> observer : a) {
            drain(observer);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        // error must be written before the volatile done, so that drain, having read done, also
        // sees it.
        error = t;
        done = true;
        ReplayObserver<T>[] a = subscribers.getAndSet(TERMINATED_ARRAY);
        for (ReplayObserver<T> observer : a) {
            drain(observer);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        int s = size;
        // The tail node is full, so a new node holding this value is linked.
        if (s == bufferSize) {
            ReplayNode<T> n = new ReplayNode<T>(bufferSize);
            n.values[0] = t;
            size = 1;
            // next is volatile, so the value stored above is visible to a reader that follows the
            // link.
            tail.next = n;
            tail = n;
        } else {
            tail.values[s] = t;
            size = s + 1;
        }
        // The value is stored before this increment. drain reads producerIndex first and only then
        // reads the slot.
        producerIndex += 1;



        ReplayObserver<T>[] a = subscribers.get();
        for (ReplayObserver<T> replayObserver : a) {
            drain(replayObserver);
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ReplayObserver<T> rs = new ReplayObserver<T>(observer, this);
        // onSubscribe comes first so the observer can dispose before any value arrives.
        observer.onSubscribe(rs);

        // The observer is registered before connecting, so values the source emits synchronously
        // during subscribe reach it.
        add(rs);


        // The first subscriber connects to the source; later ones replay the buffer.
        if (!connected.get() && connected.compareAndSet(false, true)) {
            source.subscribe(this);
        } else {
            // Later observers replay on this thread. If onNext is draining the same observer
            // concurrently, the counter makes one of them catch up.
            drain(rs);
        }
    }
}
