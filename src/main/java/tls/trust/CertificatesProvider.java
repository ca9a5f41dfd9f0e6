/*
 * Source of raw certificate bytes, one byte array per certificate.
 */
package tls.trust;

public interface CertificatesProvider {
    byte[][] loadCertificates();
}
