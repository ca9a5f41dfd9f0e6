package analytics.adjust

import android.net.Uri
import com.adjust.sdk.OnDeeplinkResponseListener

/**
 * Lets Adjust open every deferred deeplink it receives; the app's deeplink handling takes it from
 * there.
 */
object AdjustDeeplinkListener : OnDeeplinkResponseListener {
    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean = true
}
