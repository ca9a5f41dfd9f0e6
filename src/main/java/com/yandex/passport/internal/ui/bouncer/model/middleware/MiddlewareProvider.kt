/*
 * Gathers the bouncer's injected actors into one ActorProvider typed on BouncerAction and
 * BouncerState. This lets the seven middlewares, which can see state as well as actions, be handed
 * on together.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.ActorProvider
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState

internal class MiddlewareProvider(
    private val deleteAccount: DeleteAccountMiddleware,
    private val getClientToken: GetClientTokenMiddleware,
    private val verifyResult: VerifyResultMiddleware,
    private val finishRegistration: FinishRegistrationMiddleware,
    private val processEvent: ProcessEventMiddleware,
    private val route: AccountMiddleware,
    private val restart: Middleware,
) : ActorProvider<BouncerAction, BouncerState> {
    /**
     * Creates a fresh list per call in constructor order. The entry named route is an
     * AccountMiddleware, and restart is a plain Middleware.
     */
    override fun get() = listOf(
        deleteAccount,
        getClientToken,
        verifyResult,
        finishRegistration,
        processEvent,
        route,
        restart,
    )
}
