/*
 * Asks the given LiteMessage to dispatch CREATE with null arguments. Any other argument type
 * causes a ClassCastException.
 */
package unnamed;

public final class ValueAdapter implements ObjectFunction {

    @Override
    public final Object apply(Object obj) {
        return ((LiteMessage) obj).dispatch(LiteMessage.Operation.CREATE, null, null);
    }
}
