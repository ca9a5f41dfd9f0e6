/*
 * Opens the first parameter via an ACTION_VIEW intent and reports a null result to JS either way.
 */
package app.js.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

// JS → goplatform.app.openLinkInBrowser: открыть первую ссылку из параметров через Intent.ACTION_VIEW
suspend fun JsNativeApi.openLinkInBrowserCoroutine(params: Array<out String>, callbackId: String) {
    // Empty params skip to the result; later params are ignored.
    params.firstOrNull()?.let { url ->
        val uri = try { Uri.parse(url) } catch (e: Exception) { null }
        if (uri != null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // No handling activity: the error is swallowed.
            try { activity.startActivity(intent) } catch (e: ActivityNotFoundException) { }
        }
    }
    sendResult("goplatform.app.openLinkInBrowser", callbackId, null, serializer<String>(), false)
}
