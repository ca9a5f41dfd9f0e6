// Stand-in for the web-security library's certificate cache; it stores nothing.
package websecurity.ssl.certificates;

public final class CertificateStorage {
}
