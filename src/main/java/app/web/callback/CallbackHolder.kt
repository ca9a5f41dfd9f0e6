/*
 * Holds a mutable list of Listener callbacks; nothing here notifies them.
 */
package app.web.callback

class CallbackHolder {
    val listeners = mutableListOf<Listener>()
}
