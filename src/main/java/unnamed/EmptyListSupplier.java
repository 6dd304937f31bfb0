/*
 * Single enum instance that supplies a fresh empty ArrayList on each call, either as a Callable or
 * as a function that ignores its argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum EmptyListSupplier implements Callable<List<Object>>, ValueFunction<Object, List<Object>> {
    INSTANCE;

    @Override
    public List<Object> call() throws Exception {
        return new ArrayList();
    }

    @Override
    public List<Object> apply(Object obj) throws Exception {
        return new ArrayList();
    }

    /**
     * Erasure allows this unchecked cast: the one instance serves any element type, because each
     * list it makes starts empty.
     */
    public static <T> Callable<List<T>> asCallable() {
        return (Callable<List<T>>) (Callable) INSTANCE;
    }

    public static <T, O> ValueFunction<O, List<T>> asFunction() {
        return (ValueFunction<O, List<T>>) (ValueFunction) INSTANCE;
    }
}
