/*
 * Reads the case type, environment and case data from the starting intent, builds the WebCase
 * through WebCaseFactory, and stacks a web view, progress bar, error view and reload/settings
 * controls in one FrameLayout. If the type ordinal is out of range or the factory throws
 * IllegalStateException, the screen finishes before any view or lateinit field is set. That early
 * exit is why onSaveInstanceState and onBackPressed check webView.isInitialized. createIntent
 * writes the extras that onCreate reads back.
 */
package com.yandex.passport.internal.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCase
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType
import com.yandex.passport.internal.widget.ErrorView

/**
 * Runs one [WebCase] in a web view. Started with the extras "environment" (integer of the
 * environment), "web-case" (ordinal of the [WebCaseType]), "web-case-data" (the case's bundle),
 * "show-debug-overlay" and "passport-theme"; an unknown case finishes the screen at once.
 * Written from its callers (ReloadClickListener, WebCardEventsHandler, GlobalRouterActivity).
 */
open class WebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate only after the case was built, so it stays uninitialised when onCreate
     * returns early.
     */
    lateinit var webView: WebView
    lateinit var viewController: WebViewController
    lateinit var webViewClient: ActivityWebViewClient
    /**
     * Built from the intent's extras; its url, returnUrl and title drive this screen.
     */
    lateinit var webCase: WebCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of -1 makes a missing extra map to null through fromOrdinal, just like any
        // out-of-range ordinal such as 13.
        val type = WebCaseType.fromOrdinal(intent.getIntExtra(KEY_WEB_CASE, -1))
        if (type == null) {
            finish()
            return
        }
        // A missing environment extra falls back to production's integer.
        val environment = Environment.from(intent.getIntExtra(KEY_ENVIRONMENT, Environment.PRODUCTION.integer))
        // Missing case data becomes an empty bundle, so a creator sees no extras rather than null.
        val data = intent.getBundleExtra(KEY_WEB_CASE_DATA) ?: Bundle()
        // Creators throw IllegalStateException when a required extra such as "url" or
        // "social-provider" is absent; the screen then finishes without setting a result.
        webCase = try {
            WebCaseFactory(DependencyContainer.getPassportProcessGlobalComponent().clientChooser)
                .create(type.creator, environment, data)
        } catch (e: IllegalStateException) {
            finish()
            return
        }

        webView = WebView(this)
        val progress = ProgressBar(this)
        val error = ErrorView(this, null)
        val reload = TextView(this).apply {
            text = "\u21bb"
            setOnClickListener(ReloadClickListener(this@WebViewActivity))
        }
        val settings = TextView(this).apply {
            text = "\u2699"
            setOnClickListener(OpenSettingsClickListener(this@WebViewActivity))
        }
        val controls = LinearLayout(this).apply { addView(reload); addView(settings) }
        // Children draw in the order they are added, so progress, error and controls sit above the
        // full-size web view.
        val root = FrameLayout(this).apply {
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            addView(webView, FrameLayout.LayoutParams(match, match))
            addView(progress)
            addView(error)
            addView(controls)
        }
        setContentView(root)
        title = webCase.getTitle(resources)

        // With hideControls false, showError makes both the controls row and the settings button
        // visible.
        viewController = WebViewController(webView, progress, error, controls, settings, hideControls = false)
        webViewClient = ActivityWebViewClient(this, webCase, viewController)
        webView.webViewClient = webViewClient
        @Suppress("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        // Only a fresh start shows progress and loads the case's first page; a recreated screen
        // restores the saved history, so the user stays on the page they had reached.
        if (savedInstanceState == null) {
            viewController.showProgress()
            webView.loadUrl(webCase.url)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when onCreate finished early and never assigned the web view.
        if (::webView.isInitialized) webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the web view's history first and leaves the screen only when no history is
        // left.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        /**
         * onCreate and createIntent share these keys, so both sides must use the same ones.
         */
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_WEB_CASE = "web-case"
        const val KEY_WEB_CASE_DATA = "web-case-data"
        const val KEY_SHOW_DEBUG_OVERLAY = "show-debug-overlay"
        const val KEY_THEME = "passport-theme"

        /** The intent that runs [webCase] with [data] in [environment]. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            environment: Environment,
            context: Context,
            theme: Any?,
            webCase: WebCaseType,
            data: Bundle?,
            showDebugOverlay: Boolean = false
        ): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra(KEY_ENVIRONMENT, environment.integer)
            .putExtra(KEY_WEB_CASE, webCase.ordinal)
            .putExtra(KEY_WEB_CASE_DATA, data ?: Bundle())
            .putExtra(KEY_SHOW_DEBUG_OVERLAY, showDebugOverlay)
            .putExtra(KEY_THEME, (theme as? Enum<*>)?.ordinal ?: 0)
    }
}
