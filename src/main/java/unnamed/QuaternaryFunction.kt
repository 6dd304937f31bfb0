/*
 * A callable type that takes four contravariant arguments and returns a covariant R.
 */
package unnamed

public interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : Function<R> {
    public operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
