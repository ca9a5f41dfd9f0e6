// Stand-in for the web-security library's default SSL error handler. The library's extra trusted
// certificates are not available here, so no certificate error is ever trusted: every error is
// reported as untrusted.
package websecurity.ssl.handler;

import android.content.Context;
import android.net.http.SslError;
import websecurity.ssl.certificates.CertificateProvider;
import websecurity.ssl.certificates.CertificateStorage;

public final class DefaultSslErrorHandler implements ExternalSslErrorHandler {

    public DefaultSslErrorHandler(Context context, CertificateProvider provider, CertificateStorage storage, SslHandlerDefaults defaults) {
    }

    @Override
    public void handle(SslError error, Callback callback) {
        callback.onUntrusted();
    }
}
