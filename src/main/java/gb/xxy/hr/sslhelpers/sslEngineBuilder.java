package gb.xxy.hr.sslhelpers;

import android.content.Context;

import gb.xxy.hr.R;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

/**
 * The TLS engine of the phone link, holding the head unit's key and certificate: a self-signed
 * test certificate made with keytool (res/raw/hu_tls.p12, alias "headunit", PKCS12, password
 * "headunit"). TLS 1.2, so the handshake ends with the head unit's own Finished and no records
 * follow it before the messages.
 */
public class sslEngineBuilder {
    private static final char[] PASSWORD = "headunit".toCharArray();

    public static SSLEngine Builder(Context context) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = context.getResources().openRawResource(R.raw.hu_tls)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        SSLEngine engine = sslContext.createSSLEngine();
        engine.setEnabledProtocols(new String[]{"TLSv1.2"});
        return engine;
    }
}
