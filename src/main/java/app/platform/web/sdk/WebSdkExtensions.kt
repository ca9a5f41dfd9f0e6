package app.platform.web.sdk

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import app.platform.prefs.JsonEntryFormatter
import org.json.JSONObject

/**
 * Value of a theme attribute of this context (a colour, for example); 0 when the theme doesn't
 * set it.
 */
fun Context.resolveThemeAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * The object's members in their order, nested objects as nested maps and JSON null as null.
 */
fun JSONObject.jsonObjectToMap(): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    keys().forEach { key ->
        map[key] = when (val value = opt(key)) {
            is JSONObject -> value.jsonObjectToMap()
            JSONObject.NULL -> null
            else -> value
        }
    }
    return map
}

/**
 * The map's entries as the members of a JSON object, without the braces: each entry is written
 * by JsonEntryFormatter and the entries are joined with ", ".
 */
@Suppress("UNCHECKED_CAST")
fun Map<*, *>.mapToQueryString(): String =
    entries.joinToString(", ") { JsonEntryFormatter(it as Map.Entry<String, Any?>) }
