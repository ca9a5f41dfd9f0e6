/*
 * Hashes a UTF-8 string with SHA-256 and returns it as URL-safe Base64.
 */
package com.yandex.passport.internal.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest

internal class Sha256Encoder {

    fun sha256Base64(source: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charset.forName("utf8")))
        // The 32-byte digest becomes 43 characters, with no padding, no line breaks, and '-' and
        // '_' in place of '+' and '/'.
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}
