package com.yandex.passport.internal.network.backend

import kotlinx.serialization.json.Json

/**
 * Extra fields in error bodies are skipped, and loosely formatted values are accepted.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
