/*
 * Gathers the bouncer's injected action operators into one OperatorProvider for BouncerAction, so
 * they can be handed on as a single list. Every constructor dependency is returned exactly once,
 * and none is added, wrapped or filtered.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.OperatorProvider
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction

internal class BouncerMiddlewares(
    private val loadAccounts: LoadAccountsMiddleware,
    private val sortAccounts: SortAccountsMiddleware,
    private val selectAccount: SelectAccountMiddleware,
    private val selectChildMiddleware: SelectChildMiddleware,
    private val showLogin: ShowLoginMiddleware,
    private val startSloth: StartSlothMiddleware,
    private val processFallbackResult: ProcessFallbackResultMiddleware,
    private val challengeStart: ChallengeMiddleware,
    private val challengeFinish: ChallengeFinishMiddleware,
    private val setCurrentAccount: QueryMiddleware,
    private val deleteBlockedMiddleware: DeleteBlockedMiddleware,
) : OperatorProvider<BouncerAction> {
    /**
     * Builds a new list on every call and keeps the constructor's order. The property named
     * setCurrentAccount holds a QueryMiddleware, so its name does not match its type.
     */
    override fun get() = listOf(
        loadAccounts,
        sortAccounts,
        selectAccount,
        selectChildMiddleware,
        showLogin,
        startSloth,
        processFallbackResult,
        challengeStart,
        challengeFinish,
        setCurrentAccount,
        deleteBlockedMiddleware,
    )
}
