/*
 * Fans each page event out to every registered listener in the order they were added, so one
 * WebPageListener can stand in for many.
 */
package app.webview.listener

class ListenerBroadcaster : WebPageListener, ListenerRegistry {

    val listeners = mutableListOf<WebPageListener>()

    override fun addListener(webPageListener: WebPageListener) {
        this.listeners.add(webPageListener)
    }

    override fun removeListener(webPageListener: WebPageListener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        this.listeners.remove(webPageListener)
    }

    override fun onPageFinished(url: String) {
        listeners.forEach { it.onPageFinished(url) }
    }

    override fun onError(error: WebLoadEvent) {
        listeners.forEach { it.onError(error) }
    }

    override fun onUrlChanged(url: String) {
        listeners.forEach { it.onUrlChanged(url) }
    }
}
