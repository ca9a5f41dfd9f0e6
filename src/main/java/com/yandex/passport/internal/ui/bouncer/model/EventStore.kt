package com.yandex.passport.internal.ui.bouncer.model

import app.mvi.store.ActorProvider
import app.mvi.store.Mapper
import app.mvi.store.OperatorProvider
import app.mvi.store.Reducer
import app.mvi.store.Store
import app.mvi.store.WishMapper
import kotlinx.coroutines.flow.Flow

/**
 * A [Store] that also takes outside [events] (E), which [eventMapper] turns into actions beside
 * the wishes the screens send.
 */
internal open class EventStore<E, W, A, S : Any>(
    initialState: S,
    reducer: Reducer<S, A>,
    actors: ActorProvider<A, S>,
    middlewares: OperatorProvider<A>,
    wishMapper: WishMapper<W, S, A>,
    val events: Flow<E>,
    val eventMapper: Mapper<E, A>,
) : Store<W, A, S>(reducer, actors, middlewares, wishMapper, initialState)
