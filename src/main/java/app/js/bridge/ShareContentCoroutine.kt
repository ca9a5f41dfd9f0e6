/*
 * Decodes the first argument as shareable content, opens a system chooser to share its url as
 * plain text, and then reports an empty success to JavaScript.
 */
package app.js.bridge

import android.content.Intent
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.platform.js_api.models.JsSharableContent
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal fun JsNativeApi.shareContentCoroutine(serializedContent: Array<out String>, callbackId: String) {
    // Throws if the array is empty or the JSON does not decode, and then no result is sent back.
    val content: JsSharableContent = Json.decodeFromString(JsSharableContent.serializer(), serializedContent[0])
    val sharingContext = this

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content.url)
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, null)
    try {
        sharingContext.activity.startActivity(shareIntent)
    } catch (ex: Throwable) {
        // Launch failures are only reported, so the result below is still sent.
        sharingContext.reporter.reportError("JsSharingHandler", "Sharing content error", ex)
    }

    sendResult("goplatform.app.shareContent", callbackId, null, Json.serializersModule.serializer<String>(), cleanOnComplete = false)
}
