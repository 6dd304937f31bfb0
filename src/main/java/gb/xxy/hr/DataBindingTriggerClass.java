/*
 * Empty public class with only a no-argument constructor and no state.
 */
package gb.xxy.hr;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
