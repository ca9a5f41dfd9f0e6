/*
 * Turns a wish and the current state into an action for SourceCollector.
 */
package app.mvi.store

interface WishMapper<W, S, A> {
    fun map(wish: W, currentState: S): A
}
