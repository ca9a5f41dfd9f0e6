/*
 * Builds the WebView through ViewComponentConfig, then ties it to account state. It attaches a
 * focus listener that carries a WebAuthContext, and it registers a RunnablePoster with the
 * account-change dispatcher. The poster is given the whole controller, so it can reach Host. All
 * wiring happens in the constructor, so the order of assignments in init matters.
 */
package app.webview

import android.webkit.WebView
import auth.holder.AccountHolder
import app.web.callback.CallbackHolder
import app.web.callback.WebAuthContext
import c.b.d.r.config.ServerConfig
import c.b.d.r.deeplink.DeeplinkHandler
import auth.delegate.ErrorReporter
import app.webview.listener.ListenerRegistry
import app.webview.WebViewConfig
import app.platform.wiring.CoreDependencies
import app.wiring.WebAuthFocusListener

class WebViewController2 internal constructor(webViewContainer: android.view.ViewGroup, appCredentials: ServerConfig, webViewClientFactory: WebViewConfig, val webChromeClient: android.webkit.WebChromeClient, val context: android.content.Context, val environment: auth.model.Environment, accountChangeWatcherFactory: CoreDependencies, authHeaderProvider: AccountHolder, accountChangeDispatcher: CallbackHolder, deeplinkHandlerProvider: () -> DeeplinkHandler, dispatcher: ListenerRegistry, metrica: ErrorReporter) {
    val webViewClient: ViewComponentConfig
    val appCredentials: ServerConfig
    val webView: WebView

    /**
     * What the account-change poster reaches: the main-thread handler it posts on, and the WebView
     * cookie store it flushes to disk once the session's cookies have changed.
     */
    @JvmField
    val host: Host = Host(android.os.Handler(android.os.Looper.getMainLooper()), android.webkit.CookieManager.getInstance())

    /**
     * Plain holder whose fields are exposed as Java fields, so Java callers read them directly
     * without getters.
     */
    class Host(@JvmField val handler: android.os.Handler, @JvmField val metrics: android.webkit.CookieManager)

    init {
        // Must be assigned before ViewComponentConfig is built, because that call reads
        // this.appCredentials.
        this.appCredentials = appCredentials
        // The controller passes itself while webViewClient and webView are still unassigned, so
        // that constructor must not read them back; host is already set because its initializer
        // sits above this block.
        this.webViewClient = ViewComponentConfig(this.appCredentials, webViewContainer, webViewClientFactory, this, authHeaderProvider, deeplinkHandlerProvider, dispatcher, metrica)
        this.webView = this.webViewClient.webView
        // Create WebAuthContext from CoreDependencies
        val webAuthContext = WebAuthContext(
            scope = accountChangeWatcherFactory.scope,
            accountDelegate = accountChangeWatcherFactory.accountDelegate,
            appCredentials = accountChangeWatcherFactory.appCredentials,
            appWebView = webView,
            metrica = accountChangeWatcherFactory.metrica
        )
        // The auth context is built only after webView is assigned, since it holds the WebView.
        webView.onFocusChangeListener = WebAuthFocusListener(webAuthContext)
        val listener = RunnablePoster(this)
        accountChangeDispatcher.listeners.add(listener)
    }
}
