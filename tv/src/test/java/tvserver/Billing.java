package tvserver;

import java.lang.reflect.Field;

/**
 * The tests' side of the stand-in server's billing (PaymentApi): the stand-in never takes a
 * payment, so a test that needs one paid marks it here; and the codes it sends to phones, which
 * no phone receives here.
 */
public final class Billing {
    private Billing() {
    }

    private static TvApi api(TvServer server) throws ReflectiveOperationException {
        Field api = TvServer.class.getDeclaredField("api");
        api.setAccessible(true);
        return (TvApi) api.get(server);
    }

    /** Marks every QR payment waiting so far as paid. */
    public static void payAll(TvServer server) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            api.payments.paid.addAll(api.payments.pending.keySet());
        }
    }

    /** The code sent with the latest OTP request, or null. */
    public static String lastOtp(TvServer server) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            String otp = null;
            for (PaymentApi.Pending w : api.payments.pending.values()) if (!w.otp.isEmpty()) otp = w.otp;
            return otp;
        }
    }

    /** True when the account (member id) holds the package. */
    public static boolean holds(TvServer server, String member, String productId) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            return api.payments.holds(member, productId);
        }
    }

    /** The code sent with the latest HST (DigiLife) OTP request, or null. */
    public static String lastHstOtp(TvServer server) throws ReflectiveOperationException {
        TvApi api = api(server);
        synchronized (api) {
            return api.hst.lastOtp();
        }
    }
}
