/*
 * String-list flag read from JSON array text.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.FeatureFlag.FlagType
import org.json.JSONArray

class StringListFlag(key: String, defaultValue: List<String>) :
    FeatureFlag<List<String>>(key, defaultValue, FlagType.JSON_ARRAY) {
    override fun parseValue(value: String?): List<String> {
        if (value == null) return defaultValue
        return try {
            // Text that is not an array throws and yields defaultValue; elements are turned into
            // strings, so [1,true] gives ["1","true"].
            val jsonArray = JSONArray(value)
            (0 until jsonArray.length()).map { jsonArray.optString(it) }
        } catch (ex: Exception) {
            defaultValue
        }
    }
}
