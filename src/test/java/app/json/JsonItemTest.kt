/*
 * Checks the conversion between native Kotlin values and JSON items, and the kind checks on object
 * reads. fromNative turns maps, lists, strings, numbers, booleans and null into items, and
 * toNative turns them back. Json.toJson prints them with keys in insertion order.
 */
package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class JsonItemTest {

    @Test
    fun nativeValuesRoundTripThroughJsonItems() {
        val native = mapOf(
            "name" to "card",
            "count" to 3,
            "ratio" to 0.5,
            "enabled" to true,
            "missing" to null,
            "tags" to listOf("a", 7L),
        )

        val item = JsonConvertKt.fromNative(native)

        // Int comes back as Long: both are integer items
        assertEquals(native + ("count" to 3L), JsonConvertKt.toNative(item))
        assertEquals(
            "{\"name\": \"card\", \"count\": 3, \"ratio\": 0.5, \"enabled\": true, \"missing\": null, \"tags\": [\"a\", 7]}",
            Json.toJson(item),
        )
        try {
            // A Float has no mapping, so fromNative throws a RuntimeException instead of widening
            // it.
            JsonConvertKt.fromNative(1.5f)
            fail("a Float has no JSON item")
        } catch (e: RuntimeException) {
            assertTrue(e.message!!.startsWith("Unknown type of JSON value"))
        }
    }

    @Test
    fun objectReadsCheckTheKindOfTheField() {
        // Each put returns the object, so the puts chain; putInt stores an integer item that
        // getInt reads back as a Long.
        val obj = JsonObject2().putString("method", "sms").putInt("amount", 10)

        assertEquals("sms", obj.getString("method"))
        assertEquals(10L, obj.getInt("amount"))
        // optString answers null for a field of another kind, where getString throws.
        assertNull(obj.optString("amount"))
        try {
            obj.getString("amount")
            fail("amount is no string")
        } catch (e: JsonItemException) {
            assertTrue(e.message!!.contains("key \"amount\" of kind \"string\""))
        }
        try {
            StringValue("x").asMap()
            fail("a string is no map")
        } catch (e: JsonItemException) {
            assertTrue(e.message!!.startsWith("Failed to cast JSONItem of kind \"string\" to kind \"map\""))
        }
    }
}
