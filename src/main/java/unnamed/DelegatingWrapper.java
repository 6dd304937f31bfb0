package unnamed;

public abstract class DelegatingWrapper {

    /** Returns the backing delegate instance that methods are forwarded to. */
    public abstract Object delegate();

    @Override
    public String toString() {
        // Shows the delegate's text. A null delegate throws NullPointerException.
        return delegate().toString();
    }
}
