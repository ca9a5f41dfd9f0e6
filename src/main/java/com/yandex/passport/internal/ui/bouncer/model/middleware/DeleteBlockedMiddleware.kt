/*
 * Turns each delete-account action in the bouncer action stream into a result action; other action
 * types are dropped from this operator's output. The account is looked up by uid and deleted on
 * the use case's dispatcher. Success is reported as a dismissal, and any failure is reported as an
 * exception result.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class DeleteBlockedMiddleware(
    private val accountsRetriever: AccountsRetriever,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : FlowOperator<BouncerAction> {
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> {
        return actions.filterIsInstance<BouncerAction.DeleteAccountAction>().map {
            deleteBlocked(it)
        }
    }

    private suspend fun deleteBlocked(action: BouncerAction.DeleteAccountAction): BouncerAction {
        // runCatching also wraps the retrieval and lookup, so their exceptions become an exception
        // result instead of ending the flow.
        val result: Result<Unit> = runCatching {
            // An unknown uid is reported as InvalidGrantException.
            val account =
                accountsRetriever.retrieve().getAccountByUid(action.uid) ?: throw InvalidGrantException()
            // doExecute returns a Result; getOrThrow rethrows its failure so that runCatching
            // records it.
            withContext(deleteAccountUseCase.dispatcher) {
                deleteAccountUseCase.doExecute(account)
            }.getOrThrow()
        }

        // A null exception means success, which maps to Dismissed.
        return result.exceptionOrNull()
            ?.let { BouncerAction.ResultAction(BouncerResult.Exception(it)) }?: BouncerAction.ResultAction(
            BouncerResult.Dismissed
        )
    }
}
