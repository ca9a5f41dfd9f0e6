/*
 * Abstraction for copying labeled text to a clipboard.
 */
package com.yandex.passport.internal.clipboard

interface ClipboardWriter {
    fun copyText(label: String, text: String)
}
