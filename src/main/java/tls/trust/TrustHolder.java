package tls.trust;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * The platform's default trust manager, and a second one that trusts only the certificates of
 * certificatesProvider; the second is built on demand, under lock.
 */
public final class TrustHolder {
    public final CertificatesProvider certificatesProvider;
    public final Object lock = new Object();
    /**
     * Null until loadCustomCertificates ran; bytes that are no certificate are left out.
     */
    public List<Certificate> customCertificates;
    /**
     * Stays null while there is no custom certificate.
     */
    public X509TrustManager customTrustManager;
    private X509TrustManager defaultTrustManager;

    public TrustHolder(CertificatesProvider certificatesProvider) {
        this.certificatesProvider = certificatesProvider;
    }

    public synchronized X509TrustManager getDefaultTrustManager() {
        if (this.defaultTrustManager == null) {
            X509TrustManager manager = TrustManagerFinder.findDefaultTrustManager(null);
            if (manager == null) {
                throw new IllegalStateException("No default X509TrustManager");
            }
            this.defaultTrustManager = manager;
        }
        return this.defaultTrustManager;
    }

    public void loadCustomCertificates() {
        if (this.customCertificates != null) {
            return;
        }
        List<Certificate> certificates = new ArrayList<>();
        CertificateFactory factory = (CertificateFactory) TrustManagerFinder.certificateFactory.getValue();
        if (factory != null) {
            for (byte[] bytes : this.certificatesProvider.loadCertificates()) {
                try {
                    certificates.add(factory.generateCertificate(new ByteArrayInputStream(bytes)));
                } catch (CertificateException e) {
                    // not a certificate: nothing to trust from it
                }
            }
        }
        this.customCertificates = certificates;
    }

    public void createCustomTrustManager() {
        if (this.customTrustManager != null || this.customCertificates == null || this.customCertificates.isEmpty()) {
            return;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            for (int i = 0; i < this.customCertificates.size(); i++) {
                keyStore.setCertificateEntry("custom" + i, this.customCertificates.get(i));
            }
            this.customTrustManager = TrustManagerFinder.findDefaultTrustManager(keyStore);
        } catch (GeneralSecurityException | java.io.IOException e) {
            this.customTrustManager = null;
        }
    }

    /**
     * Checks with the default manager; a chain it rejects may still pass with the custom
     * certificates, else the default manager's rejection is thrown.
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            getDefaultTrustManager().checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            synchronized (this.lock) {
                loadCustomCertificates();
                createCustomTrustManager();
                if (this.customTrustManager == null) {
                    throw e;
                }
                this.customTrustManager.checkServerTrusted(chain, authType);
            }
        }
    }
}
