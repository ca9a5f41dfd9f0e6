/*
 * Closed set of load events: a navigation carrying a URI, or idle.
 */
package app.webview.listener

import android.net.Uri

sealed interface WebLoadEvent {

    class Navigate(val url: Uri) : WebLoadEvent

    object Idle : WebLoadEvent
}
