/*
 * Lists install sources with numeric ids; toString gives the id as decimal text, so APP_STORE
 * prints "4".
 */
package unnamed;

public enum InstallSource {

    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    public final int id;

    InstallSource(int idParam) {
        id = idParam;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }

    /**
     * Any non-null installer name maps to APP_STORE; only null maps to DEVELOPER.
     */
    public static InstallSource determineFrom(String installer) {
        return installer != null ?
                APP_STORE :
                DEVELOPER;
    }

}
