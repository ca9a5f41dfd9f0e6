/*
 * Converts between JsonItem trees and plain Kotlin values, recursing through arrays and maps in
 * both directions; toNative branches on the item's kind and casts to the matching class, while
 * fromNative branches on the value's runtime type.
 */
package app.json

object JsonConvertKt
{
   fun toNative(item: JsonItem): Any?
   {
      // The when has no else branch, so it must cover every JsonType, and any new kind needs a
      // branch here.
      return when (item.kind)
      {
         JsonType.array -> {
            (item as JsonArray2).items.map(::toNative)
         }
         JsonType.BOOLEAN -> {
            (item as JsonBoolean).value
         }
         JsonType.integer -> {
            (item as JsonIntegerItem).value
         }
         JsonType.nullItem -> {
            null
         }
         JsonType.number -> {
            (item as NumberValue).number
         }
         JsonType.map -> {
            (item as JsonObject2).fields.mapValues { (_, v) -> toNative(v) }
         }
         JsonType.string -> {
            (item as StringValue).text
         }
      }
   }

   fun fromNative(o: Any?): JsonItem
   {
      return when (o)
      {
         null -> NullValue()
         is Int -> JsonIntegerItem(o.toLong(), true, null)
         is Long -> JsonIntegerItem(o, true, null)
         is Double -> NumberValue(o)
         is String -> StringValue(o)
         is Boolean -> JsonBoolean(o)
         is List<*> -> {
            val array = JsonArray2()
            for (element in o)
            {
               array.items.add(fromNative(element))
            }
            array
         }
         is Map<*, *> -> {
            val obj = JsonObject2()
            for ((key, value) in o)
            {
               // Keys are cast to String, so a map with any other key type throws
               // ClassCastException partway through.
               obj.put(key as String, fromNative(value))
            }
            obj
         }
         else -> throw RuntimeException("Unknown type of JSON value: $o")
      }
   }
}
