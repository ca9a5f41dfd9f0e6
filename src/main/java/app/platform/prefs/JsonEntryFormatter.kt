package app.platform.prefs

import app.platform.web.sdk.mapToQueryString
import org.json.JSONObject

object JsonEntryFormatter : (Map.Entry<String, Any?>) -> String {
    override fun invoke(entry: Map.Entry<String, Any?>): String {
        val key = entry.key
        val value = entry.value
        return when {
            value is HashMap<*, *> -> {
                val mapContent = value.mapToQueryString()
                "\"$key\": {$mapContent}"
            }
            // Values whose text is a plain JSON number are written unquoted, so 42 gives "k": 42. Everything
            // else is quoted, including null, which becomes "null".
            value.toString().matches(Regex("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) -> "\"$key\": $value"
            else -> "\"$key\": ${JSONObject.quote(value.toString())}"
        }
    }
}
