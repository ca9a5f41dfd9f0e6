/*
 * Turns a shared flow into a collector: each value collected into it is emitted there.
 */
package app.mvi.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitCollector(val emitRef: MutableSharedFlow<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(wish: Any?) {
        emitRef.emit(wish)
    }
}
