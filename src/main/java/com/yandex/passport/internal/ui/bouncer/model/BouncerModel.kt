/*
 * Wires the bouncer store: starts from a default BouncerState and gives EventStore the reducer,
 * middleware, wish mapper, the reporter's event flow and the reporter itself as its mapper.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares
import com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareProvider

internal class BouncerModel(
    reducer: BouncerReducer,
    actors: MiddlewareProvider,
    middlewares: BouncerMiddlewares,
    wishMapper: WishMapper,
    events: BouncerEventReporter
) : EventStore<BouncerEvent, BouncerAction2, BouncerAction, BouncerState>(
    BouncerState(),
    reducer,
    actors,
    middlewares,
    wishMapper,
    events.events,
    events
)
