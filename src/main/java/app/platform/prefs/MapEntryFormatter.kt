/*
 * Turns a map entry into a JSON fragment such as "n":5 using AnySerializer; null values give an
 * empty string.
 */
package app.platform.prefs

import app.bradenix.network.encodeToString

object MapEntryFormatter : Function1<MutableMap.MutableEntry<String, Any?>, String> {
    override fun invoke(entry: MutableMap.MutableEntry<String, Any?>): String {
        val entryValue = entry.value ?: return ""
        return "\"" + entry.key + "\":" + encodeToString(AnySerializer, entryValue)
    }
}
