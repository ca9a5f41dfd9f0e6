/*
 * Immutable bundle of handlers and services handed together into the WebView setup; only the
 * resource responder may be null.
 */
package app.webview

import c.b.d.r.config.ServerConfig
import app.metrica.launch.JsEventReporter
import app.webview.resource.ResourceResponder
import app.webview.listener.WebPageListener

class WebViewConfig(
    val appCredentials: ServerConfig,
    val telSchemeHandler: TelRequestHandler,
    val mailtoSchemeHandler: MailtoRequestHandler,
    val webPageLoadingListener: WebPageListener,
    val accountHandler: ResourceResponder?,
    val analytics: JsEventReporter
)
