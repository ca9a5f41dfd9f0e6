/*
 * A fun interface, so a lambda can implement onChanged.
 */
package app.web.callback

fun interface Listener {
    fun onChanged()
}
