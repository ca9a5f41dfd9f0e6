/*
 * Names three field kinds, each with a lowercase string tag.
 */
package app.report

enum class FieldType(val tag: String)
{
   STRING("string"),
   FLOAT("float"),
   INTEGER("integer")
}
