/*
 * Command result that serializes a map of string keys to values into JSON text.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

data class MapResult(
    val data: Map<String, Any?>
) : CommandResult {

    override fun toJson(): String {
        val jsonObject = JSONObject(data)
        return jsonObject.toString()
    }
}
