/*
 * Empty ViewModel subclass with no state and a public no-argument constructor.
 */
package unnamed;

public class CompatBase extends androidx.lifecycle.ViewModel {

    public CompatBase() {}
}
