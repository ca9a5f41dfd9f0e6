/*
 * Declares a transformation from one flow of actions into another flow of actions.
 */
package app.mvi.store

import kotlinx.coroutines.flow.Flow

interface FlowOperator<A> {
    fun transform(upstream: Flow<out A>): Flow<A>
}
