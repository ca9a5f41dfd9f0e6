/*
 * Stores each value it receives under "-service", replacing earlier ones.
 */
package app.report

internal class ServiceConsumer(private val params: MutableMap<String, String>) :
   (String) -> Unit
{
   override fun invoke(value: String)
   {
      params["-service"] = value
   }
}
