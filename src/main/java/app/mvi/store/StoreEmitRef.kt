/*
 * Wraps a shared flow as a suspending function that emits each argument into it.
 */
package app.mvi.store

import kotlinx.coroutines.flow.MutableSharedFlow

class StoreEmitRef(private val receiver: MutableSharedFlow<Any?>) {

    suspend operator fun invoke(p1: Any?) {
        receiver.emit(p1)
    }
}
