/*
 * Maps true and false to the string tags "yes" and "no".
 */
package app.report

enum class YesNo(val tag: String) {
   TRUE("yes"),
   FALSE("no");
}
