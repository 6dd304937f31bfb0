/*
 * Provides empty default callbacks for each lifecycle stage from create through destroy. Each one
 * takes a component and a state and does nothing, so a caller can delegate to them for stages that
 * need no behaviour.
 */
package unnamed;

public final class LifecycleDefaults {
    public static void defaultOnCreate(LifecycleComponent component, LifecycleState state) {
    }

    public static void defaultOnStart(LifecycleComponent component, LifecycleState state) {
    }

    public static void defaultOnResume(LifecycleComponent component, LifecycleState state) {
    }

    public static void defaultOnPause(LifecycleComponent component, LifecycleState state) {
    }

    public static void defaultOnStop(LifecycleComponent component, LifecycleState state) {
    }

    public static void defaultOnDestroy(LifecycleComponent component, LifecycleState state) {
    }
}
