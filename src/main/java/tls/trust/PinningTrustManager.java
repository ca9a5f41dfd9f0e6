/*
 * X509 trust manager that checks chains against the default trust manager held by TrustHolder. For
 * server checks it can retry with a trust manager built from the provider's custom certificates.
 * Client checks and getAcceptedIssuers use only the default manager. The Socket and SSLEngine
 * server checks do their own fallback under trustHolder.lock, loading the custom certificates and
 * then creating the custom manager before retrying. The two-argument checkServerTrusted hands the
 * whole job to TrustHolder.
 */
package tls.trust;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class PinningTrustManager extends X509ExtendedTrustManager implements CustomTrustManager {
    public final TrustHolder trustHolder;

    public PinningTrustManager(CertificatesProvider customCertificatesProvider) {
        Intrinsics.checkNotNullParameter(customCertificatesProvider, "customCertificatesProvider");
        // TrustHolder wraps the provider, and its default and custom trust managers back every
        // check below.
        this.trustHolder = new TrustHolder(customCertificatesProvider);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str, Socket socket)
            throws CertificateException {
        TrustManagerHelpers.checkClientTrustedSocket(this.trustHolder.getDefaultTrustManager(), x509CertificateArr, str, socket);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str, Socket socket)
            throws CertificateException {
        TrustHolder trustHolder = this.trustHolder;
        try {
            X509TrustManager manager = trustHolder.getDefaultTrustManager();
            TrustManagerHelpers.checkServerTrustedSocket(manager, x509CertificateArr, str, socket);
        } catch (CertificateException e) {
            // Fall back to the bundled certificates when the system trust store rejects the chain
            synchronized (trustHolder.lock) {
                // Loading and creating happen under the lock, so concurrent handshakes never build
                // the custom manager at the same time. Both calls run on every fallback, so
                // whether earlier work is reused is up to TrustHolder.
                trustHolder.loadCustomCertificates();
                trustHolder.createCustomTrustManager();
                X509TrustManager customTrustManager = trustHolder.customTrustManager;
                // With no custom manager, the original rejection from the default check is
                // rethrown. Otherwise any CertificateException from the custom check propagates
                // instead.
                if (customTrustManager == null) {
                    throw e;
                }
                TrustManagerHelpers.checkServerTrustedSocket(customTrustManager, x509CertificateArr, str, socket);
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str, SSLEngine sSLEngine)
            throws CertificateException {
        TrustManagerHelpers.checkClientTrustedEngine(this.trustHolder.getDefaultTrustManager(), x509CertificateArr, str, sSLEngine);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str, SSLEngine sSLEngine)
            throws CertificateException {
        TrustHolder trustHolder = this.trustHolder;
        try {
            X509TrustManager manager = trustHolder.getDefaultTrustManager();
            TrustManagerHelpers.checkServerTrustedEngine(manager, x509CertificateArr, str, sSLEngine);
        } catch (CertificateException e) {
            // Fall back to the bundled certificates when the system trust store rejects the chain
            synchronized (trustHolder.lock) {
                // Same fallback as the Socket variant, except the SSLEngine is passed to the
                // engine-aware check.
                trustHolder.loadCustomCertificates();
                trustHolder.createCustomTrustManager();
                X509TrustManager customTrustManager = trustHolder.customTrustManager;
                if (customTrustManager == null) {
                    throw e;
                }
                TrustManagerHelpers.checkServerTrustedEngine(customTrustManager, x509CertificateArr, str, sSLEngine);
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.trustHolder.getDefaultTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Any fallback for this overload happens inside TrustHolder.checkServerTrusted, not here.
        this.trustHolder.checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] acceptedIssuers = this.trustHolder.getDefaultTrustManager().getAcceptedIssuers();
        // Issuers come only from the default trust manager, so the bundled certificates are not
        // reported here.
        Intrinsics.checkNotNullExpressionValue(acceptedIssuers, "defaultTrustManager.acceptedIssuers");
        return acceptedIssuers;
    }
}
