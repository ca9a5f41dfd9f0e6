package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.listener.ListenerRegistry
import app.webview.listener.WebLoadEvent
import auth.delegate.ErrorReporter
import auth.holder.AccountHolder
import c.b.d.r.config.ServerConfig
import c.b.d.r.deeplink.DeeplinkHandler

/**
 * Hosts the platform's pages as a stack of windows, each a WebView inside the container; the
 * last one is in front, and navigation (back, load, stop and reload) acts on it. Every window routes
 * tel:/mailto: links and links in the app's deeplink schemes to their handlers, serves
 * intercepted resources through the config's responder and reports page loading and page load
 * errors to the config's listener.
 */
class ViewComponentConfig internal constructor(
    val appCredentials: ServerConfig,
    @JvmField val container: ViewGroup,
    private val config: WebViewConfig,
    private val controller: WebViewController2,
    private val accountHolder: AccountHolder,
    private val deeplinkHandlerProvider: () -> DeeplinkHandler,
    private val dispatcher: ListenerRegistry,
    private val metrica: ErrorReporter,
) : WebViewClient(), WebViewInterface {

    private val entries = ArrayList<PageState>()

    /**
     * The first window, which shows the app's own page.
     */
    val webView: WebView = createWebView()

    init {
        entries.add(PageState(webView, appCredentials.appUrl))
    }

    private fun createWebView(): WebView = WebView(container.context).also {
        it.settings.javaScriptEnabled = true
        it.settings.domStorageEnabled = true
        it.webViewClient = this
        it.webChromeClient = controller.webChromeClient
        container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Opens the app's page in the first window, the one the page API is attached to; once it has
    // loaded, the page is reloaded instead.
    fun openAppPage() {
        entries.first().loadOrReload()
    }

    // Opens url in a new window in front of the others.
    fun openUrl(url: String) {
        val entry = PageState(createWebView(), url)
        entries.add(entry)
        entry.loadOrReload()
    }

    // Closes every window but the page's own, the first one, which the page API is attached to;
    // each is taken down on a later pass of the loop.
    fun dropOtherWindows() {
        val page = entries.first()
        entries.filter { it !== page }.forEach { container.post(EntryCleanupTask(this, it)) }
    }

    fun releaseWebView(webView: WebView) {
        container.post(ViewDestroyer(this, webView))
    }

    fun removeEntry(entry: PageState) {
        entries.remove(entry)
    }

    private val front: WebView
        get() = entries.last().webView

    // Back is possible inside the front window's history, or by closing a window opened later.
    override fun canGoBack(): Boolean = front.canGoBack() || entries.size > 1

    override fun goBack() {
        if (front.canGoBack()) {
            front.goBack()
        } else if (entries.size > 1) {
            val entry = entries.last()
            removeEntry(entry)
            releaseWebView(entry.webView)
        }
    }

    override fun loadUrl(url: String) {
        front.loadUrl(url)
    }

    // The error view's retry: the front window's load is stopped and its page loaded again.
    override fun stopAndReload() {
        front.stopLoading()
        entries.last().loadOrReload()
    }

    override fun shouldHandle(request: WebResourceRequest): Boolean = handle(request.url)

    // A link in the app's own scheme goes to the deeplink handler, which sends it to the page (and
    // logs only such links as handled, not every page the windows load).
    override fun handle(url: Uri): Boolean =
        config.telSchemeHandler.handle(url) || config.mailtoSchemeHandler.handle(url) ||
            deeplinkHandlerProvider().handleDeeplink(url, true)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldHandle(request)

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        config.accountHandler?.interceptRequest(request.url.toString(), request.requestHeaders)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        config.webPageLoadingListener.onUrlChanged(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        config.webPageLoadingListener.onPageFinished(url)
    }

    // A page that fails to load (not one of its resources) is reported as the app's page failing, or
    // as that other page failing, as the WebView check tells them apart.
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        val url = request.url
        config.webPageLoadingListener.onError(
            if (url.toString() == appCredentials.appUrl) WebLoadEvent.Idle else WebLoadEvent.Navigate(url)
        )
    }
}
