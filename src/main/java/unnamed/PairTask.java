/*
 * Continuation that passes its stored pair and the finished task to the scheduler, then returns
 * that same task as its result.
 */
package unnamed;

import android.util.Pair;

public final class PairTask implements TaskContinuation {
    public final PairScheduler scheduler;

    public final Pair pair;

    public PairTask(PairScheduler scheduler, Pair pair) {
        this.scheduler = scheduler;
        this.pair = pair;
    }

    @Override
    public final Object then(TaskHandle task) throws Exception {
        scheduler.handle(pair, task);
        return task;
    }
}
