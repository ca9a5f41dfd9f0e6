package app.flags

import app.json.JsonItem

@Suppress("UNCHECKED_CAST")
open class FlagRegistry
{
   val flags: MutableMap<String, ObjectFlag<Any?>> = LinkedHashMap()

   open fun <T> register(flag: Flag<T>): Flag<T>
   {
      val name = flag.name
      // A null default fails this cast and throws.
      val defaultValue = flag.defaultValue as Any
      // Registering the same name again replaces the earlier entry. LinkedHashMap keeps insertion
      // order.
      flags[name] = ObjectFlag(
         name = name,
         defaultValue = defaultValue,
         flag = flag,
         getter = { flag.get() as Any },
         getterNoLogTelemetry = { flag.getWithoutLogging() as Any },
         decoder = JsonDecoder(flag) as (JsonItem?) -> Flag<Any>?,
         encoder = SerializeFunction(flag) as (Any?) -> String
      )
      return flag
   }

   companion object {
      val EMPTY: FlagRegistry? = null
      val DEFAULT: FlagRegistry = FlagRegistry()
   }
}
