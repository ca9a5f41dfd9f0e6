/*
 * Static helpers that run client and server chain checks on any X509TrustManager. An
 * X509ExtendedTrustManager gets the Socket or SSLEngine overload, and any other manager gets the
 * plain two-argument check. The class also has a factory for PinningTrustManager, which uses these
 * helpers for both its default and custom managers.
 */
package tls.trust;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustManagerHelpers {
    public static final void checkClientTrustedSocket(X509TrustManager x509TrustManager,
                                                      X509Certificate[] chain,
                                                      String authType, Socket socket)
            throws CertificateException {
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // Extended managers receive the socket, which lets them apply connection-aware checks such
        // as endpoint identification.
        if (x509TrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) x509TrustManager).checkClientTrusted(chain, authType, socket);
        } else {
            // The socket is dropped here, so a plain manager sees only the chain and auth type.
            x509TrustManager.checkClientTrusted(chain, authType);
        }
    }

    public static final void checkClientTrustedEngine(X509TrustManager x509TrustManager,
                                                      X509Certificate[] chain,
                                                      String authType, SSLEngine sslEngine)
            throws CertificateException {
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // Same dispatch as the socket version, passing the SSLEngine instead.
        if (x509TrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) x509TrustManager).checkClientTrusted(chain, authType, sslEngine);
        } else {
            x509TrustManager.checkClientTrusted(chain, authType);
        }
    }

    public static final void checkServerTrustedSocket(X509TrustManager x509TrustManager,
                                                      X509Certificate[] chain,
                                                      String authType, Socket socket)
            throws CertificateException {
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // Server checks follow the same rule. This is how PinningTrustManager's default and custom
        // managers receive the socket when they support it.
        if (x509TrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) x509TrustManager).checkServerTrusted(chain, authType, socket);
        } else {
            x509TrustManager.checkServerTrusted(chain, authType);
        }
    }

    public static final void checkServerTrustedEngine(X509TrustManager x509TrustManager,
                                                      X509Certificate[] chain,
                                                      String authType, SSLEngine sslEngine)
            throws CertificateException {
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        // Engine-based server check, with the same fallback to the two-argument form for plain
        // managers.
        if (x509TrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) x509TrustManager).checkServerTrusted(chain, authType, sslEngine);
        } else {
            x509TrustManager.checkServerTrusted(chain, authType);
        }
    }

    /**
     * Returns the pinning manager typed as CustomTrustManager, which SslSocketFactories installs
     * into its SSLContext.
     */
    public static final CustomTrustManager createPinningTrustManager(CertificatesProvider certificatesProvider) {
        Intrinsics.checkNotNullParameter(certificatesProvider, "customCertificatesProvider");
        return new PinningTrustManager(certificatesProvider);
    }
}
