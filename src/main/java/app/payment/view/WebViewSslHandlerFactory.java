/*
 * Zero-argument function that builds the DefaultSslErrorHandler used by WebViewContainer. It
 * combines the application context, a CertificateProvider over that context, a new empty
 * CertificateStorage and the shared SslHandlerDefaults. WebViewContainer wraps it in a Lazy, so it
 * normally runs once per container.
 */
package app.payment.view;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import websecurity.ssl.certificates.CertificateProvider;
import websecurity.ssl.certificates.CertificateStorage;
import websecurity.ssl.handler.DefaultSslErrorHandler;
import websecurity.ssl.handler.SslHandlerDefaults;

public final class WebViewSslHandlerFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        // The application context is used rather than the given one, so the handler does not keep
        // the caller's context object.
        Context applicationContext = this.context.getApplicationContext();
        CertificateProvider provider = new CertificateProvider(this.context.getApplicationContext());
        CertificateStorage storage = new CertificateStorage();
        return new DefaultSslErrorHandler(applicationContext.getApplicationContext(), provider, storage, SslHandlerDefaults.INSTANCE);
    }

    public WebViewSslHandlerFactory(Context context) {
        super(0);
        this.context = context;
    }
}
