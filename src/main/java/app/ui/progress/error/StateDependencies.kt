/*
 * Bundles the context, views, progress state, WebView stack, server config, error controller and
 * activity holder that each LoadingState reads and passes to the state it returns.
 */
package app.ui.progress.error

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.base.PlatformActivityHolder
import c.b.d.r.config.ServerConfig
import ui.splash.ProgressState
import app.webview.WebViewInterface

internal class StateDependencies(
    val context: Context,
    val webView: WebView,
    val progressState: ProgressState,
    val rootView: View,
    val webViewStack: WebViewInterface,
    val appCredentials: ServerConfig,
    val errorDialog: ErrorViewController,
    val closeListener: PlatformActivityHolder,
)
