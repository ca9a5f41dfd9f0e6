/*
 * Stores each value it receives under "-referrer", replacing earlier ones.
 */
package app.report

internal class ReferrerConsumer(private val params: MutableMap<String, String>) :
   (String) -> Unit
{
   override fun invoke(value: String) {
      params["-referrer"] = value
   }
}
