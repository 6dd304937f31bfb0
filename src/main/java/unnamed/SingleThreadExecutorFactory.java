/*
 * Each call creates a new single-thread executor wrapped in DelegatingExecutor, so the tasks it
 * runs execute one at a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class SingleThreadExecutorFactory {
  public static Executor createExecutor() {
    return new DelegatingExecutor(Executors.newSingleThreadExecutor());
  }
}
