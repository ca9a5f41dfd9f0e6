/*
 * Builds an SSLSocketFactory from a TLS SSLContext whose only trust manager is a
 * PinningTrustManager backed by the bundled certificate resource.
 */
package tls.trust;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class SslSocketFactories {
    public static final SSLSocketFactory createSslSocketFactory(Context context) {
        CustomTrustManager trustManager;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // Constructing the provider only stores the context; the certificate bytes are read later,
        // when loadCertificates is called.
        CertificatesProvider customCertificatesProvider = new BundledCertificatesProvider(context);

        Intrinsics.checkNotNullParameter(customCertificatesProvider, "customCertificatesProvider");
        trustManager = TrustManagerHelpers.createPinningTrustManager(customCertificatesProvider);

        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers and a null SecureRandom makes init use the installed
            // providers' defaults, so only trust checking is customised.
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            Intrinsics.checkNotNullExpressionValue(sslContext, "{\n            val sslCon\u2026     sslContext\n        }");
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            throw new IllegalStateException("No system TLS", noSuchAlgorithmException);
        } catch (KeyManagementException keyManagementException) {
            throw new IllegalStateException("Failed to initialize SSLContext", keyManagementException);
        }

        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "SSLContextBuilder(trustM\u2026er).build().socketFactory");
        return socketFactory;
    }
}
