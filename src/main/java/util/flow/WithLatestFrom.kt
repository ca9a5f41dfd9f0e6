package util.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Each value of [source] paired, through [transform], with the latest value of [other]. Values of
 * [source] that come before [other] has given any are dropped; the result ends when [source] ends.
 */
fun <A, B, R> withLatestFrom(
    source: Flow<A>,
    other: Flow<B>,
    transform: suspend (A, B) -> R
): Flow<R> = flow {
    coroutineScope {
        val latest = AtomicReference<Any?>(NONE)
        val otherJob = launch(start = CoroutineStart.UNDISPATCHED) {
            other.collect { latest.set(it) }
        }
        source.collect { value ->
            val current = latest.get()
            if (current !== NONE) {
                @Suppress("UNCHECKED_CAST")
                emit(transform(value, current as B))
            }
        }
        otherJob.cancel()
    }
}

private object NONE
