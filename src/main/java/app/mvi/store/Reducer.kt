/*
 * Computes the next state from a state and an action; WireWithAction drops results equal to the
 * current state.
 */
package app.mvi.store

interface Reducer<S, A> {
    fun reduce(state: S, action: A): S
}
