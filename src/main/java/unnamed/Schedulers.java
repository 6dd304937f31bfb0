/*
 * Holds the process-wide task schedulers. The static block hands a supplier for each kind to the
 * RxJavaPlugins init hooks and keeps the computation and io results in fields; the trampoline
 * scheduler is taken directly. computation() and io() pass their stored scheduler through
 * RxJavaPlugins on every call, while trampoline() returns its field with no hook.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class Schedulers {
    public static final TaskScheduler computationScheduler;
    public static final TaskScheduler ioScheduler;
    public static final TaskScheduler trampolineScheduler;

    public static final class NewThreadHolder {
        /**
         * Each holder class creates its scheduler only when first touched, which here is the first
         * call of the matching supplier.
         */
        public static final TaskScheduler scheduler = new NewThreadTaskScheduler();
    }

    public static final class NewThreadSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    public static final class IoHolder {
        public static final TaskScheduler scheduler = new IoTaskScheduler();
    }

    public static final class IoSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    public static final class ComputationHolder {
        public static final TaskScheduler scheduler = new ComputationTaskScheduler();
    }

    public static final class ComputationSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    public static final class SingleHolder {
        public static final TaskScheduler DEFAULT = new SingleThreadTaskScheduler();
    }

    public static final class SingleSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    static {
        // The single and new-thread results are not kept here; only the computation and io
        // schedulers are stored.
        RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());
        trampolineScheduler = TrampolineTaskScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

    public static TaskScheduler computation() {
        // Goes through the hook on each call instead of being cached.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static TaskScheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static TaskScheduler trampoline() {
        return trampolineScheduler;
    }
}
