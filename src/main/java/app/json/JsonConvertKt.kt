package app.json

object JsonConvertKt
{
   // Converts recursively: arrays become Lists, objects become Maps keyed by field name, and the
   // NULL kind yields Kotlin null.
   fun toNative(item: JsonItem): Any?
   {
      return when (item.kind)
      {
         JsonKind.ARRAY -> {
            (item as JsonArray2).items.map(::toNative)
         }
         JsonKind.BOOLEAN -> {
            (item as JsonBoolean).value
         }
         JsonKind.INTEGER -> {
            (item as JsonInteger).value
         }
         JsonKind.NULL -> {
            null
         }
         JsonKind.NUMBER -> {
            (item as JsonNumber).number
         }
         JsonKind.OBJECT -> {
            (item as JsonObject).fields.mapValues { (_, v) -> toNative(v) }
         }
         JsonKind.STRING -> {
            (item as JsonString).text
         }
      }
   }

   fun fromNative(o: Any?): JsonItem
   {
      // Any type not matched below, such as Float or Short, throws RuntimeException.
      return when (o)
      {
         // Int is widened to Long, so Int and Long both come back as INTEGER items.
         null -> NullValue()
         is Int -> JsonInteger(o.toLong(), true)
         is Long -> JsonInteger(o, true)
         is Double -> JsonNumber(o)
         is String -> JsonString(o)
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
            val obj = JsonObject()
            for ((key, value) in o)
            {
               // A non-String key fails this cast with ClassCastException.
               obj.put(key as String, fromNative(value))
            }
            obj
         }
         else -> throw RuntimeException("Unknown type of JSON value: $o")
      }
   }
}
