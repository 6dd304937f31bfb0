/*
 * Adapts a SessionHelper to TaskScheduler.Task: execute passes it to SessionHelper.runSession and
 * returns that result unchanged.
 */
package unnamed;

public final class ExecuteTask implements TaskScheduler.Task {

    public final SessionHelper task;

    public ExecuteTask(SessionHelper task) {
        this.task = task;
    }

    public static TaskScheduler.Task lambdaFactory$(SessionHelper task) {
        return new ExecuteTask(task);
    }

    @Override
    public Object execute() {
        return SessionHelper.runSession(task);
    }
}
