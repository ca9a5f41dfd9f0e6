/*
 * Wraps a shared flow as a suspending callable that emits its argument into it.
 */
package app.mvi.store

import kotlinx.coroutines.flow.MutableSharedFlow

class SourceEmitRef(private val receiver: MutableSharedFlow<Any?>) {
    suspend operator fun invoke(p1: Any?) {
        receiver.emit(p1)
    }
}
