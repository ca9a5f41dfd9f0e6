// Stand-in for the web-security library's SSL error handler API, which no registry serves: the
// handler decides whether a page with a certificate error may load and answers through Callback.
package websecurity.ssl.handler;

import android.net.http.SslError;

public interface ExternalSslErrorHandler {
    void handle(SslError error, Callback callback);

    interface Callback {
        void onTrusted();

        void onUntrusted();
    }
}
