/*
 * FrameLayout container that owns one Android WebView, created and added as its child in the
 * constructor, and exposes it through the BaseWebViewContainer operations. Page, HTTP error and
 * console events reach a WebViewEventListener only after setWebViewClient installs a WebViewClient
 * and a WebViewChromeClient. The WebViewClient normalizes each URL with UrlUtils before passing it
 * on. SSL errors go through handleSslError to an ExternalSslErrorHandler, which is built lazily by
 * WebViewSslHandlerFactory. Its verdict reaches the request through SslErrorHandlerCallback.
 */
package app.payment.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.util.UrlUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import websecurity.ssl.handler.ExternalSslErrorHandler;

public final class WebViewContainer extends BaseWebViewContainer {
    public boolean debugEnabled;
    /**
     * This is a Kotlin Lazy, so the certificate provider, storage and handler are created on the
     * first SSL error and then reused for the container's lifetime.
     */
    public final Lazy externalSslErrorHandler;
    public WebView webView;

    private final ExternalSslErrorHandler getExternalWebViewSslErrorHandler() {
        // The first call triggers the factory; later calls return the same handler instance.
        return (ExternalSslErrorHandler) this.externalSslErrorHandler.getValue();
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public final void addJavascriptInterface(Object obj, String interfaceName) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(interfaceName, "interfaceName");
        this.webView.addJavascriptInterface(obj, interfaceName);
    }

    @Override
    public final void destroy() {
        this.webView.destroy();
    }

    @Override
    public final void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.webView.loadUrl(url);
    }

    @Override
    public final void setDebug(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public WebViewContainer(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the factory is stored here; nothing certificate-related is built until an SSL error
        // arrives.
        this.externalSslErrorHandler = CoroutineUtils.lazy(new WebViewSslHandlerFactory(context));
        WebView webView = new WebView(context);
        this.webView = webView;
        // Adding the WebView as the only child makes it fill this FrameLayout according to its
        // default layout params.
        addView(webView);
    }

    public void handleSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        Intrinsics.checkNotNullParameter(sslError, "error");
        // The platform handler is wrapped with this container, so the external handler's verdict
        // ends in proceed or cancel on that handler.
        getExternalWebViewSslErrorHandler().handle(sslError, new SslErrorHandlerCallback(sslErrorHandler, this));
    }

    @Override
    public final WebSettingsAccessor getSettings() {
        WebSettings settings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // A new adapter wraps the live WebSettings on each call, so changes apply directly to this
        // WebView.
        return new WebSettingsAdapter(settings);
    }

    @Override
    public final void setWebViewClient(WebViewEventListener webViewEventListener) {
        Intrinsics.checkNotNullParameter(webViewEventListener, "client");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // URLs are normalized in every callback, so the listener receives the same form
                // for start, finish and HTTP errors.
                webViewEventListener.onPageFinished(UrlUtils.normalize(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webViewEventListener.onPageStarted(UrlUtils.normalize(url));
            }

            @Override
            @TargetApi(23)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // Only errors of the main document are reported
                if (request != null && request.isForMainFrame() && response != null) {
                    // request.getUrl is a Uri, converted to a string before normalization; the
                    // status code, for example 404, is passed unchanged.
                    webViewEventListener.onHttpError(UrlUtils.normalize(request.getUrl().toString()), response.getStatusCode());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(error, "error");
                // Delegating to the container method makes every SSL error use the container's
                // lazily built external handler.
                WebViewContainer.this.handleSslError(handler, error);
            }
        });
        // Both clients replace any set by an earlier call, so only the latest listener receives
        // events.
        this.webView.setWebChromeClient(new WebViewChromeClient(webViewEventListener));
    }
}
