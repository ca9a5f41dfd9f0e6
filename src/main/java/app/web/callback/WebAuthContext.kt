/*
 * Groups a coroutine scope, account delegate, server config, WebView and error reporter into one
 * read-only holder with no behavior.
 */
package app.web.callback

import android.webkit.WebView
import c.b.d.r.config.ServerConfig
import auth.delegate.AccountDelegate
import auth.delegate.ErrorReporter
import kotlinx.coroutines.CoroutineScope

class WebAuthContext(
    val scope: CoroutineScope,
    val accountDelegate: AccountDelegate,
    val appCredentials: ServerConfig,
    val appWebView: WebView,
    val metrica: ErrorReporter
)
