/*
 * Holds a shared compile-time constant for the bridge package, set to zero.
 */
package app.js.bridge

object Defaults {
    const val defaultIndex = 0
}
