/*
 * Back navigation, loading and forced reload layered on top of URL request handling.
 */
package app.webview

interface WebViewInterface : UrlRequestHandler {
    fun canGoBack(): Boolean
    fun goBack()
    fun loadUrl(url: String)
    fun stopAndReload()
}
