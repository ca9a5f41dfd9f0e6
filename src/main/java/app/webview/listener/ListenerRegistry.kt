/*
 * Lets callers subscribe and unsubscribe page listeners without seeing the broadcasting side.
 */
package app.webview.listener

interface ListenerRegistry {
    fun addListener(webPageListener: WebPageListener)
    fun removeListener(webPageListener: WebPageListener)
}
