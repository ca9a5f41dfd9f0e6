/*
 * Stores each value it receives under "-experiments", replacing earlier ones.
 */
package app.report

internal class ExperimentsConsumer(private val params: MutableMap<String, String>) :
   (String) -> Unit
{
   override fun invoke(value: String)
   {
      params["-experiments"] = value
   }
}
