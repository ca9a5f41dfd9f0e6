/*
 * Holds a single WebView, exposed as a read-only property.
 */
package app.webview.holder

import android.webkit.WebView

class WebViewHolder(
    val webView: WebView
)
