/*
 * Bridges the external SSL error handler's verdict to the platform SslErrorHandler of one failed
 * request: a trusted verdict lets the load continue, and an untrusted one stops it.
 */
package app.payment.view;

import android.webkit.SslErrorHandler;

import websecurity.ssl.handler.ExternalSslErrorHandler;

public final class SslErrorHandlerCallback implements ExternalSslErrorHandler.Callback {
    public final WebViewContainer container;
    public final SslErrorHandler handler;

    @Override
    public final void onTrusted() {
        // proceed lets the WebView continue loading despite the SSL error.
        this.handler.proceed();
    }

    @Override
    public final void onUntrusted() {
        // A rejected certificate always cancels the load, in debug mode as well
        this.handler.cancel();
    }

    public SslErrorHandlerCallback(SslErrorHandler sslErrorHandler, WebViewContainer webViewContainer) {
        this.handler = sslErrorHandler;
        this.container = webViewContainer;
    }
}
