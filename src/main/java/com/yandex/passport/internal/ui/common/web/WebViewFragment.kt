/*
 * Hosts the WebView for a WebController. performBind configures the WebView and its client, wires
 * the retry button, attaches or releases the web case orientation lock, optionally clears cookies
 * and then loads the start url. The lifecycle callbacks forward pause, resume and destroy to the
 * WebView. saveState and restoreState carry WebView state through a Bundle. The webCase handle is
 * shared by performBind, restoreState and the teardown methods, each of which may close it.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import app.logging.Log2
import app.logging.LogLevel2
import androidx.constraintlayout.widget.ConstraintLayout
import app.dsl.layout.onClick
import app.slab.BindableSlab
import com.yandex.passport.R
import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.util.UserAgent

/**
 * Slab hosting the authorization WebView: opens the start url of a [WebController],
 * handles retries and holds the web case orientation lock while it is needed.
 */
internal class WebViewFragment(
    private val ui: WebViewComponent,
    private val activity: Activity,
    private val viewController: ErrorLayoutController,
    private val eventReporter: EventReporter2,
    private val urlChecker: WebUrlChecker,
    private val activityOrientationController: OrientationLock
) : BindableSlab<ConstraintLayout, WebViewComponent, Any?>() {

    /**
     * Non-null from a bind whose controller needs a web case until onDestroy clears it.
     */
    private var webCase: WebCaseHandle? = null

    override fun onDetach() {
        super.onDetach()
        webCase?.close()
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            ui.webView.restoreState(it)
            viewController.showWebView()
        }
        // Re-attaches only when a handle already exists. The new lock client is attached before
        // the old handle is closed, so this slab never holds no client in between.
        if (webCase != null) {
            val previous = webCase
            webCase =
                activityOrientationController.attachClient(OrientationLock.ClientType.WEBCASE)
            previous?.close()
        }
    }

    override fun onDestroy() {
        ui.webView.destroy()
        super.onDestroy()
        webCase?.close()
        webCase = null
    }

    fun saveState(outState: Bundle?) {
        outState?.let(ui.webView::saveState)
    }

    override fun onPause() {
        ui.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ui.webView.onResume()
    }


    override fun factory(): WebViewComponent = ui

    override suspend fun performBind(value: Any?) {
        // Any value that is not a WebController throws ClassCastException here.
        value as WebController<*>

        // Init WebView
        val webViewClient = SlabWebViewClient(activity, value, viewController, eventReporter, urlChecker)
        ui.webView.webViewClient = webViewClient
        ui.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            // Appends the app's suffix to the WebView's default user agent rather than replacing
            // it.
            userAgentString = "$userAgentString ${UserAgent.suffix}"
            domStorageEnabled = true
        }
        // Allow third party cookies.
        ui.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        CookieManager.getInstance().setAcceptThirdPartyCookies(ui.webView, true)

        ui.errorView.findViewById<Button>(R.id.button_retry).onClick {
            // Resets the client's errorShown flag before the reload.
            webViewClient.errorShown = false
            // Hide the error and show progress while the page reloads
            viewController.ui.errorView.visibility = View.GONE
            viewController.ui.progressBar.visibility = View.VISIBLE
            if (viewController.webViewHidden) {
                viewController.ui.webView.visibility = View.GONE
            } else {
                viewController.ui.webView.visibility = View.VISIBLE
            }
            ui.webView.reload()
        }

        // Keeps the previous handle so it can be closed once replaced or no longer needed.
        val webCase = this.webCase
        // On rebind, the new handle is attached before the previous one is closed. When no web
        // case is needed, the previous handle is closed and dropped.
        if (value.needsWebCase()) {
            this.webCase =
                activityOrientationController.attachClient(OrientationLock.ClientType.WEBCASE)
            webCase?.close()
        } else {
            webCase?.close()
            this.webCase = null
        }
        if (value.shouldClearCookies()) {
            val cookieManager = CookieManager.getInstance()
            // A null callback means completion is not reported; flush then writes the cleared
            // cookie store to persistent storage.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
        val startUrl = value.getStartUrl()
        // The message is built only when Log2.isEnabled() is true, and uses CommonUrl.describe rather than
        // the raw url.
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Open url: ${CommonUrl.describe(startUrl.orEmpty())}")
        // A null start url is logged as an empty string first, then checkNotNull throws
        // IllegalStateException before anything loads.
        ui.webView.loadUrl(checkNotNull(startUrl))
    }

}
