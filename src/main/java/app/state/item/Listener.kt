/*
 * Takes events one at a time, each as a single String.
 */
package app.state.item

interface Listener {

    fun onEvent(event: String)
}
