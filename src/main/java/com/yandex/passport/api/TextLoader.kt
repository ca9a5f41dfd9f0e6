/*
 * fetch returns the text for a key or null, and may throw IOException.
 */
package com.yandex.passport.api

import java.io.IOException

public fun interface TextLoader {

    @Throws(IOException::class)
    public fun fetch(key: String): String?
}
