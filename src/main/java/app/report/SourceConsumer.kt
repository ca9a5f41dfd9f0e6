/*
 * Stores each value it receives under "-source", replacing earlier ones.
 */
package app.report

internal class SourceConsumer(private val params: MutableMap<String, String>) :
   (String) -> Unit
{
   override fun invoke(value: String)
   {
      params["-source"] = value
   }
}
