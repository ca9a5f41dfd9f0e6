/*
 * Command result whose JSON is the wrapped object's string form.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

data class JSONObjectResult(val data: JSONObject) : CommandResult {
    override fun toJson(): String {
        return data.toString()
    }
}
