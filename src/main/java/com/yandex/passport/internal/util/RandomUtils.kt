package com.yandex.passport.internal.util

import android.util.Base64
import java.security.SecureRandom

/**
 * Random strings for one-off values such as a code challenge or a request state.
 */
object RandomUtils {
    private const val BYTES = 32

    private val random = SecureRandom()

    /**
     * 32 random bytes as URL-safe base64 without padding or line breaks (43 characters).
     */
    @JvmStatic
    fun generateRandomString(): String {
        val bytes = ByteArray(BYTES)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
