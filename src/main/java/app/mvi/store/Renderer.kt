/*
 * Receives each state value that Store.bindRenderer collects from the state flow.
 */
package app.mvi.store

interface Renderer<S> {
    fun render(state: S)
}
