/*
 * Offers a factory that returns a new Empty instance on each call, and a helper that maps null
 * strings to "".
 */
package unnamed;

import java.util.logging.Logger;

public final class Utils {

    static {
        Logger.getLogger(Utils.class.getName());
        empty();
    }

    public static Empty empty() {
        return new EmptyImpl();
    }

    public static final class EmptyImpl implements Empty{
        public EmptyImpl(){}
    }


    public static String nullToEmpty(String string) {
        // Example: null gives "", and any other string is returned as is.
        return (string == null) ? "" : string;
    }
}
