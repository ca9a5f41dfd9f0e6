package app.util.json

import org.json.JSONObject

/**
 * Puts the string [value] under [key]; a null value removes the key, as [JSONObject.put] does.
 */
fun JSONObject.putString(key: String, value: String?): JSONObject = put(key, value)
