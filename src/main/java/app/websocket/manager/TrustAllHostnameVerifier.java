package app.websocket.manager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A {@link HostnameVerifier} that verifies (SSL) hosts with the platform's
 * default host name verification.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Delegates to the platform default verifier, so hostnames are checked as they are for
        // HttpsURLConnection.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
