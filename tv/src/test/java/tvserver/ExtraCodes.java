package tvserver;

import java.lang.reflect.Field;

/** The tests' side of the stand-in's add-on codes (ExtraProductApi): the code a phone would receive. */
public final class ExtraCodes {
    private ExtraCodes() {
    }

    /** The code issued last and not used yet, or null. */
    public static String lastOtp(TvServer server) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            String code = null;
            for (ExtraProductApi.Otp o : api.extras.issued.values()) code = o.code;
            return code;
        }
    }

    /** The pay-per-view code (PpvApi) issued last and not used yet, or null. */
    public static String lastPpvOtp(TvServer server) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            String code = null;
            for (PpvApi.Otp o : api.ppv.issued.values()) code = o.code;
            return code;
        }
    }

    private static TvApi api(TvServer server) throws ReflectiveOperationException {
        Field f = TvServer.class.getDeclaredField("api");
        f.setAccessible(true);
        return (TvApi) f.get(server);
    }
}
