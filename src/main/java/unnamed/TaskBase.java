/*
 * Concrete BackgroundTask whose type arguments are fixed to Object, Object and Void.
 */
package unnamed;

public class TaskBase extends BackgroundTask<Object, Object, Void> {
}
