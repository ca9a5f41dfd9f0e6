/*
 * Stores each value under "slots", a key with no leading dash.
 */
package app.report

internal class SlotsConsumer(private val params: MutableMap<String, String>) :
   (String) -> Unit
{
   override fun invoke(value: String)
   {
      params["slots"] = value
   }
}
