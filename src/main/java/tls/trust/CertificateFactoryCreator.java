/*
 * Lazy initializer for an X.509 CertificateFactory, backing TrustManagerFinder's
 * certificateFactory.
 */
package tls.trust;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CertificateFactoryCreator extends Lambda implements Function0 {

    public static final CertificateFactoryCreator INSTANCE = new CertificateFactoryCreator();

    public CertificateFactoryCreator() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CertificateFactory certificateFactory;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            certificateFactory = null;
        }
        return certificateFactory;
    }
}
