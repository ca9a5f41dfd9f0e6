package app.mvi.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits every upstream value after passing it through the mapper.
class MappedFlow<E, A>(
    val upstream: Flow<E>,
    val mapper: Mapper<E, A>
) : Flow<A> {
    /**
     * Each collect re-collects upstream, so the mapper runs again per collector.
     */
    override suspend fun collect(collector: FlowCollector<A>) {
        upstream.collect { e ->
            val a = mapper.map(e)
            collector.emit(a)
        }
    }
}
