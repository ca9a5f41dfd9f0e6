/*
 * Turns each incoming wish into an action, using the store's wish mapper and its current state,
 * and passes that action on.
 */
package app.mvi.store

import kotlinx.coroutines.flow.FlowCollector

class SourceCollector<W, A, S : Any>(
    val source: FlowCollector<A>,
    val store: Store<W, A, S>
) : FlowCollector<W> {

    override suspend fun emit(value: W) {
        val action = store.wishMapper.map(value, store.state.value)
        source.emit(action)
    }
}
