/*
 * Two bridge calls that open a system screen for this app's package and then answer the page; a
 * failure to start the screen is only reported.
 */
package app.js.bridge

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

// JS → goplatform.app.forceUpdate: open the app's store page.
internal fun forceUpdateCoroutine(api: JsNativeApi, callbackId: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${api.activity.packageName}"))
    // When nothing on the device handles the market scheme, startActivity throws, and the catch
    // keeps that from ending the call.
    try {
        api.activity.startActivity(intent)
    } catch (e: Exception) {
        api.reporter.reportError("ForceUpdateBridge", "Store page can't be opened", e)
    }
    // Sent after the try in both outcomes, so the page's callback fires even when the store page
    // never opened.
    api.sendResult("goplatform.app.forceUpdate", callbackId, null, serializer<String>(), false)
}

// JS → goplatform.app.openSettingsMenu: open the system settings of this app.
internal fun openSettingsMenuCoroutine(api: JsNativeApi, callbackId: String) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", api.activity.packageName, null))
    try {
        api.activity.startActivity(intent)
    } catch (e: Exception) {
        api.reporter.reportError("OpenSettingsMenuBridge", "Settings can't be opened", e)
    }
    api.sendResult("goplatform.app.openSettingsMenu", callbackId, null, serializer<String>(), false)
}
