/*
 * Backs the delete-forever challenge screen. Creating a session for a uid looks the account up in
 * the accounts snapshot. It then builds a delete-forever component from the uid, the account's
 * underage flag (used as the challenge-needed flag) and this view model, and keeps the provided
 * session as model. UI wishes then run in viewModelScope coroutines that either emit a result
 * action on the model's result channel or call back into the model, so createSession must come
 * first.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.ui.challenge.ChallengeSession
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel
import com.yandex.passport.internal.ui.common.web.WebController
import kotlinx.coroutines.launch

/** The delete-forever screen's view model, as its Kotlin callers name it. */
internal typealias DeleteForeverViewModel = DeleteForeverChallenge

/**
 * The session this view model creates is also the model that every later wish acts on.
 */
internal class DeleteForeverChallenge :
    ChallengeViewModel() {

    /**
     * Resolved once at construction and reused for the accounts lookup in createSession.
     */
    val globalComponent: PassportProcessGlobalComponent = DependencyContainer.getPassportProcessGlobalComponent()
    lateinit var model: DeleteForeverModel

    override fun createSession(uid: Uid): ChallengeSession {

        val accounts = globalComponent.accountsRetriever.accountsSnapshot.accounts

        // An account that is not found locally is treated as needing the challenge
        val isUnderage = accounts.findAccountEntity(null, uid, null)?.isUnderage ?: true

        val models = DependencyContainer.getPassportProcessGlobalComponent()
            .createDeleteForever().uid(uid)
            .isChallengeNeeded(isUnderage)
            .viewModel(this).build()

        // Each call replaces model, so wishes sent afterwards act on the newest session.
        model = models.sessionProvider.get()
        return model
    }

    /**
     * Each wish gets its own coroutine, so the call returns at once, emissions suspend there
     * rather than in the caller, and pending work is cancelled with viewModelScope.
     */
    fun wish(wish: Wish) {
        viewModelScope.launch {
            when (wish) {
                Wish.Confirm -> model.resultChannel.emit(ChallengeAction.ResultAction(AuthOutcome.Dismissed))
                Wish.Cancel -> model.resultChannel.emit(ChallengeAction.ResultAction(AuthOutcome.Completed))
                Wish.Relogin -> model.onPhonishDelete()
                Wish.Retry -> model.emitDeleteVariant()
                is Wish.ReloginFailed -> model.resultChannel.emit(
                    ChallengeAction.ResultAction(
                        AuthOutcome.Failed(wish.th)
                    )
                )
            }
        }
    }

    /** The phonish deletion is confirmed in the dialog. */
    fun performChallenge() = wish(Wish.Relogin)

    /** The dialog is refused or cancelled: nothing is deleted. */
    fun cancelChallenge() = wish(Wish.Confirm)

    sealed interface ChallengeAction {
        object Idle : ChallengeAction
        data class WebAction(val data: WebController<Boolean>) : ChallengeAction
        data class ReloginAction(val uid: Uid, val isPhonish: Boolean) : ChallengeAction
        data class ResultAction(val data: AuthOutcome) : ChallengeAction

    }

    sealed interface Wish {
        object Confirm : Wish
        object Relogin : Wish
        object Retry : Wish
        object Cancel : Wish

        /**
         * The only wish that carries data: its throwable becomes the AuthOutcome.Failed result.
         */
        data class ReloginFailed(val th: Throwable) : Wish
    }

}
