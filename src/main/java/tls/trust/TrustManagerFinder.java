/*
 * Finds the platform's X509TrustManager for a given KeyStore and keeps a lazily created X.509
 * CertificateFactory.
 */
package tls.trust;

import app.bradenix.coroutines.CoroutineUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrustManagerFinder {
    /**
     * Built on first access through CertificateFactoryCreator, so the value is null when X.509 is
     * unsupported.
     */
    public static final Lazy certificateFactory = CoroutineUtils.lazy(CertificateFactoryCreator.INSTANCE);

    public static final X509TrustManager findDefaultTrustManager(KeyStore defaultKeyStore) {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory fall back to the system default trust
            // store.
            instance.init(defaultKeyStore);
            TrustManager[] trustManagers = instance.getTrustManagers();
            Intrinsics.checkNotNullExpressionValue(trustManagers, "trustManagers");
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < trustManagers.length; i++) {
                TrustManager it = trustManagers[i];
                if (it instanceof X509TrustManager) {
                    arrayList.add(it);
                }
            }
            // Returns the first X509TrustManager, or null if there is none. Any
            // GeneralSecurityException also yields null rather than an exception.
            return (X509TrustManager) CollectionsKt.firstOrNull(arrayList);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
