/*
 * Runs the delete-forever challenge for one account. The account is looked up at construction;
 * once the challenge passes, a deletion path is chosen and each step is published as a
 * ChallengeAction on a replaying shared flow. Phonish accounts get Idle and wait for the screen to
 * call onPhonishDelete. Other accounts get a web flow whose result is awaited in the view model
 * scope, or a relogin request when no web controller is created. A successful deletion removes the
 * account locally and clears the current account before Started is emitted.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccount
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.ui.common.web.scope
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel.Result.Finished
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge.ChallengeAction
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge.ChallengeAction.Idle
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge.ChallengeAction.ReloginAction
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge.ChallengeAction.ResultAction
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge.ChallengeAction.WebAction
import com.yandex.passport.internal.ui.common.web.WebController
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging.LogLevel2
import app.logging.Log2

internal class DeleteForeverModel(
    override val uid: Uid,
    viewModel: DeleteForeverChallenge,
    challengeHelper: ChallengeHelper,
    withChallenge: Boolean,
    private val accountsRetriever: AccountsRetriever,
    private val deletePhonishForever: DeletePhonishForeverUseCase,
    private val deleteForeverWebCaseFactory: DeleteForeverWebCaseFactory,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val currentAccountManager: CurrentAccountManager
) : ChallengeSession(uid, viewModel, challengeHelper, withChallenge) {

    private val scope: CoroutineScope = viewModel.viewModelScope

    /**
     * With replay = 1, a screen that subscribes late still receives the most recent action.
     */
    val resultChannel = MutableSharedFlow<ChallengeAction>(replay = 1)

    /** The actions as the screen renders them. */
    val state: MutableSharedFlow<ChallengeAction> get() = resultChannel

    private val account: PassportAccount

    init {
        // The lookup runs once; an unknown uid makes construction throw UidNotFoundException, so
        // later methods can use account without null checks.
        account = accountsRetriever.getAccountsSnapshot()
            .accounts.findAccountEntity(null, uid, null)
            ?: throw UidNotFoundException(uid)
    }

    override suspend fun performChallengedAction(): Finished {
        emitDeleteVariant()
        return Finished(true)
    }

    private suspend fun createDeleteWebCase(): ChallengeAction {
        val webController = deleteForeverWebCaseFactory.createDeleteForeverWebCase(uid)
        // Listening is launched rather than awaited, so the WebAction can be returned and emitted
        // first while the launched coroutine emits the final result later.
        if (webController != null) scope.launch {
            listenForResult(webController)
        }
        return if (webController == null) {
            // The false flag here contrasts with the true flag used when phonish deletion fails
            // with a PassportException.
            ReloginAction(uid, false)
        } else WebAction(webController)
    }

    private suspend fun listenForResult(webController: WebController<Boolean>?) {
        val action: ChallengeAction
        if (webController == null) {
            action = ReloginAction(account.uid, false)
        } else {
            // A null or false result both count as not deleted; only exactly true goes on to local
            // removal.
            val deleteResult = webController.scope.await() == true
            action = when {
                !deleteResult -> ResultAction(AuthOutcome.Dismissed)
                else -> ResultAction(finishSuccessDelete())
            }
        }
        resultChannel.emit(action)
    }

    internal suspend fun emitDeleteVariant() {
        when (account.accountFilter) {
            AccountType.PHONISH -> resultChannel.emit(Idle)
            else -> resultChannel.emit(createDeleteWebCase())
        }
    }

    /**
     * The returns inside the fold lambdas exit this method directly, since fold is inline. The
     * current account is cleared only after the use case succeeds; a failure becomes Failed
     * carrying the throwable.
     */
    private suspend fun finishSuccessDelete(): AuthOutcome {
        deleteAccountUseCase.execute(account).fold(
            onSuccess = {
                currentAccountManager.clear()
                return AuthOutcome.Started
            },
            onFailure = {
                if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "deleteAccountUseCase onFailure $it")
                return AuthOutcome.Failed(it)
            }
        )
    }

    /**
     * Deletes on the server first and then locally through finishSuccessDelete. Even when the
     * local step fails, a ResultAction is emitted, carrying Failed.
     */
    suspend fun onPhonishDelete() {
        deletePhonishForever.execute(DeletePhonishForeverUseCase.Params(account)).onSuccess {
            val authOutcome = finishSuccessDelete()
            resultChannel.emit(ResultAction(authOutcome))
        }.onFailure {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "onFailure ${it.message}")
            }
            // A PassportException asks the user to log in again with the flag set to true; any
            // other error ends the flow with Failed.
            when (it) {
                is PassportException -> {
                    resultChannel.emit(ReloginAction(uid, true))
                }
                else -> resultChannel.emit(ResultAction(AuthOutcome.Failed(it)))
            }
        }
    }
}
