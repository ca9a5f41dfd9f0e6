/*
 * Marker type for the app's X509TrustManager implementations; it adds no methods.
 */
package tls.trust;

import javax.net.ssl.X509TrustManager;

public interface CustomTrustManager
        extends
        X509TrustManager {
}
