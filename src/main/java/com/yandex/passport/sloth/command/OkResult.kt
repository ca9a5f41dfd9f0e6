package com.yandex.passport.sloth.command

import org.json.JSONObject
import util.json.putValue

object OkResult : CommandResult {

    /**
     * The output is always the same object: {"status":"ok"}.
     */
    override fun toJson(): String {
        val jsonObject = JSONObject()
        jsonObject.putValue("status", "ok")
        return jsonObject.toString()
    }
}
