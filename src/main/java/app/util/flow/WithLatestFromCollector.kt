package app.util.flow

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@PublishedApi
internal class WithLatestFromCollector<T, R, V>(
    private val source: Flow<T>,
    private val other: Flow<R>,
    private val transform: suspend (value: T, otherValue: R) -> V,
) {

    /**
     * Source values arriving before other's first emission are dropped. The other collector is
     * cancelled once the source completes.
     */
    suspend fun collectInto(collector: FlowCollector<V>) = coroutineScope {
        // Atomic because other is collected in a separate coroutine.
        val lastOther = AtomicReference<R>()
        val sourceDone = AtomicBoolean(false)

        // Collect the 'other' flow in a separate coroutine
        val otherJob = launch {
            try {
                other.collect { lastOther.set(it) }
            } catch (cause: CancellationException) {
                // Cancelling other cancels the whole scope, ending source collection.
                if (!sourceDone.get()) this@coroutineScope.cancel(cause)
            }
        }

        // Collect the source flow and transform it
        source.collect { value ->
            val otherValue = lastOther.get() ?: return@collect
            val transformed = transform(value, otherValue)
            collector.emit(transformed)
        }
        sourceDone.set(true)
        otherJob.cancel()
    }
}
