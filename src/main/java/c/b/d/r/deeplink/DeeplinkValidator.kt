package c.b.d.r.deeplink

import android.net.Uri

/**
 * Класс предназначен для первоначальной валидации поступивших диплинков.
 * Диплинк считается валидным в том случае, если поддерживается его схема.
 */
internal class DeeplinkValidator(
    private val supportedDeeplinkSchema: List<String>,
    private val analytics: DeeplinkAnalytics
) {
    fun validate(uri: Uri): DeeplinkResult {
        return if (supportedDeeplinkSchema.contains(uri.scheme)) {
            DeeplinkResult.DeeplinkSuccess(uri)
        } else {
            DeeplinkResult.NotDeeplink
        }.also { analytics.trackDeeplink(true, uri.toString(), it) }
    }
}
