/*
 * Holds one int resource identifier, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131099995;
    }
}
