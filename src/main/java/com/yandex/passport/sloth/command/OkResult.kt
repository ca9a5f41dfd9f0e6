/*
 * Command result that always serializes to the JSON text {"status":"ok"}.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

object OkResult : CommandResult {

    override fun toJson(): String {
        val jsonObject = JSONObject()
        jsonObject.put("status", "ok")
        return jsonObject.toString()
    }
}
