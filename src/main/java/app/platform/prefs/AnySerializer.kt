/*
 * Converts loosely typed primitive values to and from JSON with kotlinx.serialization. Writing
 * picks the built-in serializer that matches the value's runtime type. Reading inspects the JSON
 * primitive and returns the first type it parses as.
 */
package app.platform.prefs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

// Custom serializer for Any type
object AnySerializer : KSerializer<Any> {
    /**
     * A class descriptor named after Any with no elements; the value itself is always written as a
     * bare primitive.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        Any::class.simpleName!!
    )

    override fun serialize(encoder: Encoder, value: Any) {
        // Each branch hands off to a primitive serializer, so the output is a plain JSON value
        // such as 42 or "a", with no wrapping object.
        when (value) {
            is String -> String.serializer().serialize(encoder, value)
            is Int -> Int.serializer().serialize(encoder, value)
            is Long -> Long.serializer().serialize(encoder, value)
            is Float -> Float.serializer().serialize(encoder, value)
            is Double -> Double.serializer().serialize(encoder, value)
            is Boolean -> Boolean.serializer().serialize(encoder, value)
            is Char -> Char.serializer().serialize(encoder, value)
            is Byte -> Byte.serializer().serialize(encoder, value)
        }
    }

    // Reads back a JSON primitive as Boolean, Long, Double or String, in that order.
    override fun deserialize(decoder: Decoder): Any {
        // Works only under the Json format, because the decoder is cast to JsonDecoder; an object
        // or array element makes jsonPrimitive throw.
        val primitive = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive
        // Types do not survive the round trip exactly: an Int 42 reads back as Long 42, a Float
        // 1.5 as Double 1.5, and a Char 'a' as the String "a".
        return primitive.booleanOrNull ?: primitive.longOrNull ?: primitive.doubleOrNull ?: primitive.content
    }
}
