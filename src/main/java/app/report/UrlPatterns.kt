/*
 * Matches whole strings of the listed characters and %XX escapes; the empty string matches too.
 */
package app.report

object UrlPatterns
{
   val SAFE_PATTERN: Regex = Regex(
      "^(?:[0-9A-Za-z_=,;.\\-+]|%[0-9A-Fa-f]{2})" + "*$"
   )
}
