package app.mvi.store

class WireWithAction<W,A,S : Any>(val store: Store<W,A,S>) {
    // Publishes the reduced state only when it differs from the current one.
    suspend operator fun invoke(value: A) {
        val current = store.state.value
        val newState = store.reducer.reduce(store.state.value, value)
        if(current != newState){
            // emit on MutableStateFlow never suspends; it only sets value for collectors.
            store.state.emit(newState)
        }
    }
}
