/*
 * Stateless class with one shared INSTANCE, usable as a marker value.
 */
package unnamed;

public final class EmptyHolder {

   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
