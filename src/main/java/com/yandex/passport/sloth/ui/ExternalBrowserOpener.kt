/*
 * Opens a URL in an outside app through an ACTION_VIEW intent. It then suspends until the launched
 * activity returns a result or the coroutine is cancelled.
 */
package com.yandex.passport.sloth.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import app.result.ActivityResult as a
import app.result.StartActivityContract as b
import com.yandex.passport.common.url.CommonUrl
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher

internal class ExternalBrowserOpener(private val slab: Screen, private val url: String) {

    suspend fun openExternalBrowser() {
        try {
            // If the screen has no activity, or its activity cannot register for results, nothing
            // is opened.
            val parent = slab.activityOrNull as? ActivityResultCaller ?: return
            val intent = Intent(Intent.ACTION_VIEW, CommonUrl.parseUri(url))

            suspendCancellableCoroutine<a> { continuation ->
                var registered: ActivityResultLauncher<Unit>? = null
                val launcher = parent.registerForActivityResult(b(intent)) {
                    // The launcher is unregistered both here, when the result arrives, and on
                    // cancellation, so none stays registered on the activity after this call ends.
                    registered?.unregister()
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }
                registered = launcher
                launcher.launch(Unit, null)
                continuation.invokeOnCancellation {
                    launcher.unregister()
                }
            }
        } catch (ex: ActivityNotFoundException) {
            // Не надо валить приложение из-за этой ошибки
        }
    }
}
