/*
 * Accepts a map of string keys to nullable string values.
 */
package app.state.sink

interface Sink {

    fun submit(any: Map<String, String?>)
}
