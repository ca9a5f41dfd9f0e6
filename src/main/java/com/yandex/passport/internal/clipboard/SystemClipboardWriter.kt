/*
 * Writes labeled plain text to the Android system clipboard.
 */
package com.yandex.passport.internal.clipboard

import android.content.ClipData
import android.content.ClipboardManager

internal open class SystemClipboardWriter(private val clipboardManager: ClipboardManager?) : ClipboardWriter {

    override fun copyText(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        // With a null manager, copying does nothing.
        clipboardManager?.setPrimaryClip(clip)
    }

}
