/*
 * Task continuation that ignores the finished task and always returns null.
 */
package unnamed;

public final class NullContinuation implements TaskContinuation {
    public NullContinuation(ContinuationSource source) {
    }

    @Override
    public final Object then(TaskHandle task) throws Exception {
        return null;
    }
}
