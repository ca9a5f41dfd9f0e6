/*
 * Outcome of validating a URI: success carries the URI, an error carries a message, and
 * NotDeeplink carries nothing.
 */
package c.b.d.r.deeplink

import android.net.Uri

internal sealed class DeeplinkResult {
    class DeeplinkSuccess(val deeplink: Uri) : DeeplinkResult()
    class DeeplinkError(val errorMsg: String) : DeeplinkResult()
    object NotDeeplink : DeeplinkResult()
}
