package c.b.d.r.deeplink

import auth.delegate.ErrorReporter

/**
 * Reports each deeplink seen, with how its check ended, to analytics. isValidation tells the
 * first check (DeeplinkValidator) from the handling that follows (DeeplinkHandler).
 */
internal class DeeplinkAnalytics(
    private val metricaDelegate: ErrorReporter
) {
    fun trackDeeplink(isValidation: Boolean, deeplink: String, result: DeeplinkResult) {
        val status = when (result) {
            is DeeplinkResult.DeeplinkSuccess -> "success"
            is DeeplinkResult.DeeplinkError -> result.errorMsg
            is DeeplinkResult.NotDeeplink -> "not_deeplink"
        }
        metricaDelegate.reportEvent(
            if (isValidation) "deeplink_validated" else "deeplink_handled",
            mapOf("deeplink" to deeplink, "result" to status)
        )
    }
}
