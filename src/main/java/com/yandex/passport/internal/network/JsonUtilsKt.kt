/*
 * Reads a JSON string field, returning null when absent, JSON null or empty.
 */
package com.yandex.passport.internal.network

import org.json.JSONObject

internal fun JSONObject.optNonBlankString(key: String): String? {
    if (!has(key)) return null
    if (isNull(key)) return null
    return getString(key).takeIf { it.isNotEmpty() }
}
