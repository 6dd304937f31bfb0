/*
 * Runnable that captures four arguments and, when run, passes them unchanged to the static
 * TaskRunner.runTask.
 */
package unnamed;

public final class BoundRunnable implements Runnable  {
  public final TaskRunner target;
  public final DatabaseConfig source;
  public final int index;
  public final Runnable action;

  public BoundRunnable(TaskRunner target, DatabaseConfig source, int index, Runnable action) {
    this.target = target;
    this.source = source;
    this.index = index;
    this.action = action;
  }

  /**
   * Returns a new instance on every call; none are cached.
   */
  public static Runnable lambdaFactory$(TaskRunner target, DatabaseConfig source, int index, Runnable action) {
    return new BoundRunnable(target, source, index, action);
  }

  @Override
  public void run() {
    TaskRunner.runTask(this.target, this.source, this.index, this.action);
  }
}
