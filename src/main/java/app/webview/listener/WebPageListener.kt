/*
 * Callbacks for page errors, finished loads and URL changes in a WebView.
 */
package app.webview.listener

interface WebPageListener {
    fun onError(error: WebLoadEvent)
    fun onPageFinished(url: String)
    fun onUrlChanged(url: String)
}
