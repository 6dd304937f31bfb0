/*
 * Registers callbacks for events of a given class, optionally with an Executor. A callback may
 * accept a supertype of the event class.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface EventBus {

    <T> void subscribe(Class<T> type, EventCallback<? super T> callback);

    <T> void subscribe(Class<T> type, Executor executor, EventCallback<? super T> callback);
}
