/*
 * Holds the reducer, the providers, the wish mapper and the state flow that SourceCollector,
 * WireWithAction and bindRenderer read and update.
 */
package app.mvi.store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

open class Store<W, A, S : Any>(
    val reducer: Reducer<S, A>,
    val actors: ActorProvider<A, S>,
    val middlewares: OperatorProvider<A>,
    val wishMapper: WishMapper<W, S, A>,
    initialState: S
) {
    val state = MutableStateFlow<S>(initialState)
    /**
     * Five extra buffer slots let emitters run ahead of slow subscribers before emit suspends.
     */
    val wishes = MutableSharedFlow<A>(extraBufferCapacity = 5)

    // Renders every state change; never returns.
    suspend fun bindRenderer(renderer: Renderer<S>): Nothing {
        state.collect { s ->
            renderer.render(s)
        }
    }
}
