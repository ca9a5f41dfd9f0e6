/*
 * Pairs a base URL with a lenient Json instance that ignores unknown keys, for subclasses to
 * decode responses.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.url.CommonUrl
import kotlinx.serialization.json.Json

open class ApiConfig(val url: CommonUrl) {
    protected val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
