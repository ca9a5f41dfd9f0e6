/*
 * Declares a step that reads both the action and state flows and yields actions.
 */
package app.mvi.store

import kotlinx.coroutines.flow.Flow

interface FlowCombiner<A, S> {
    fun combine(actions: Flow<out A>, states: Flow<out S>): Flow<A>
}
