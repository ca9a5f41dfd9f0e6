/*
 * Keeps flags by name in insertion order; register wraps each flag in an ObjectFlag that holds
 * closures for its reads and its JSON conversions, then returns the same flag.
 */
package app.flags

import app.json.JsonItem

@Suppress("UNCHECKED_CAST")
open class FlagRegistry
{
   val flags: MutableMap<String, ObjectFlag> = LinkedHashMap()

   open fun <T> register(flag: Flag<T>): Flag<T>
   {
      val name = flag.name
      val defaultValue = flag.defaultValue as Any
      // A repeated name replaces the earlier entry but keeps its first position, since
      // LinkedHashMap keeps the original insertion order.
      flags[name] = ObjectFlag(
         name,
         defaultValue,
         flag,
         { flag.get() as Any },
         { flag.getWithoutLogging() as Any },
         JsonDecoder(flag) as (JsonItem?) -> Any?,
         SerializeFunction(flag) as (Any?) -> JsonItem
      )
      return flag
   }

   companion object {
      val EMPTY: FlagRegistry? = null
      val DEFAULT: FlagRegistry = FlagRegistry()
   }
}
