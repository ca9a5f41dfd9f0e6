/*
 * Sends via Sender with the policy's radius forced to 1, restoring it afterwards. Transport errors
 * are mapped through lack_bouncing.
 */
package app.network.http

import app.network.api.Response
import app.network.api.Transport
import app.report.PushReportRunnable
import app.report.SendResult
import app.report.Sender
import app.util.lack_bouncing
import java.io.IOException

class RetryingRequest(url: String, payload: String, network : Transport, private val retryPolicy: PushReportRunnable?) :
        Sender(url, payload, network) {
    @Throws(IOException::class)
    override fun send(): SendResult = retryPolicy?.let{ retryPolicy->
        var currentRadius = 1
        try {
            currentRadius = retryPolicy.getRadius()
            // Example: a radius of 3 becomes 1 for super.send(), then is set back to 3 even if
            // sending throws.
            if (1 != currentRadius) retryPolicy.setRadius(1)
            super.send()
        } finally {
            if (1 != currentRadius) retryPolicy.setRadius(currentRadius)
        }
    } ?: super.send()

    override fun handleResponse(response: Response): SendResult {
        // A Throwable error takes precedence; otherwise the HTTP code, even -1, becomes the
        // SendResult.
        return (response.error as? Throwable)?.let { lack_bouncing.errorResult(it) } ?: SendResult(response.httpCode)
    }

}
