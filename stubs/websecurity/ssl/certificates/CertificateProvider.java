// Stand-in for the web-security library's provider of extra trusted certificates; it provides none.
package websecurity.ssl.certificates;

import android.content.Context;

public final class CertificateProvider {

    public CertificateProvider(Context context) {
    }
}
