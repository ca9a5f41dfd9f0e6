/*
 * Command result that wraps a string under the key "value", so that "abc" becomes {"value":"abc"}.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

data class StringResult(
    /**
     * Arbitrary string.
     */
    val data: String
) : CommandResult {

    override fun toJson(): String {
        val jsonObject = JSONObject()
        jsonObject.put("value", data)
        return jsonObject.toString()
    }
}
