package app.json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json as JsonParser
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads JSON text into JsonItems and writes JsonItems as JSON text. Text that is not strict JSON
 * fails the result with an EvaluationException carrying the parser's message.
 */
open class JsonSerializer : Serializer {

    override fun deserialize(str: String): Result2<JsonItem> =
        try {
            Result2(toItem(JsonParser.parseToJsonElement(str)), null)
        } catch (e: SerializationException) {
            Result2(null, EvaluationException(e.message, e))
        } catch (e: IllegalArgumentException) {
            Result2(null, EvaluationException(e.message, e))
        }

    override fun serialize(jsonItem: JsonItem): Result2<String> = Result2(Json.stringify(jsonItem), null)

    private fun toItem(element: JsonElement): JsonItem = when (element) {
        is JsonNull -> NullValue()
        is JsonObject -> JsonObject2().also { item -> element.forEach { (key, value) -> item.put(key, toItem(value)) } }
        is JsonArray -> JsonArray2().also { item -> element.forEach { item.items.add(toItem(it)) } }
        is JsonPrimitive -> when {
            element.isString -> StringValue(element.content)
            element.booleanOrNull != null -> JsonBoolean(element.booleanOrNull!!)
            element.longOrNull != null -> JsonIntegerItem(element.longOrNull!!, false, null)
            else -> NumberValue(element.doubleOrNull ?: throw IllegalArgumentException("Not a JSON number: ${element.content}"))
        }
    }
}
