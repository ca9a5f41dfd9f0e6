/*
 * Nullable-string helpers: a blank check, and a callback that runs only for non-empty text.
 */
package app.report

internal fun String?.isNullOrBlank(): Boolean
{
   return this == null || this.isBlank()
}

internal fun String?.ifNotEmpty(consumer: (String) -> Unit)
{
   if (this != null && this.isNotEmpty())
   {
      consumer(this)
   }
}
