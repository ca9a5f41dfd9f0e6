/*
 * Defines the closed set of action values that the bouncer code passes around: each is either a
 * payload-free singleton or a data class carrying login properties, account state, results, UI
 * states, a uid, an activity result or an error. Because the interface is sealed, a `when` over an
 * action can cover every case without an else branch, and adding a case makes each such exhaustive
 * `when` fail to compile until it handles the new one. Data classes compare by their fields, so
 * two actions built from equal values are equal.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.sloth.data.SlothParams

internal sealed interface BouncerAction {
    /**
     * An object, so there is one shared instance with no payload; match it with `is` or by
     * identity.
     */
    object Initialize : BouncerAction

    data class LoadAccountsAction(val loginProperties: LoginProperties) : BouncerAction
    data class SortAccountsAction(val state: BouncerState) : BouncerAction
    data class AccountsSortedAction(val state: BouncerState) : BouncerAction
    data class AccountSelected(val masterAccount: PassportAccount) : BouncerAction
    data class ChildSelected(val child: SelectedChild.ChildAccount, val loginProperties: LoginProperties) : BouncerAction

    data class ClientTokenRequired(val bouncerResult: BouncerResult.Success) : BouncerAction
    data class VerifyResult(val bouncerResult: BouncerResult.Success) : BouncerAction
    data class ResultAction(val bouncerResult: BouncerResult) : BouncerAction
    data class FinishRegistration(val account: PassportAccount, val isRelogin: Boolean) : BouncerAction

    data class ShowRoundabout(val roundabout: BouncerUiState.Roundabout) : BouncerAction
    data class StartSloth(val slothParams: SlothParams) : BouncerAction
    data class UpdateState(val sloth: BouncerUiState.Sloth) : BouncerAction
    data class CheckConnection(val checkConnection: BouncerUiState.Blank) : BouncerAction
    data class NewUiState(val fallback: BouncerUiState.Fallback) : BouncerAction
    /**
     * Carries a raw integer result code and an optional Intent; data may be null, so a handler
     * must check it before reading from it.
     */
    data class ProcessFallbackResult(val code: Int, val data: Intent?) : BouncerAction
    data class ShowChallenge(val challenge: BouncerUiState.Challenge) : BouncerAction
    data class DeleteAccountAction(val uid: Uid) : BouncerAction
    /**
     * Every field except properties has a default, so ShowMansion(properties) alone means no
     * accounts listed, none selected, and account change, relogin and going back all allowed.
     */
    data class ShowMansion(
        val properties: LoginProperties,
        val masterAccounts: List<PassportAccount> = emptyList(),
        val selectedAccount: PassportAccount? = null,
        val isAccountChangeAllowed: Boolean = true,
        val isRelogin: Boolean = true,
        val canGoBack: Boolean = true
    ) : BouncerAction

    data class DeleteAccount(val accountToDelete: PassportAccount) : BouncerAction

    /**
     * isCheckAgain defaults to false, so it is true only where a caller passes it explicitly.
     */
    data class ChallengeRequired(val bouncerParameters: BouncerState, val uid: Uid, val isCheckAgain: Boolean = false) : BouncerAction
    data class ChallengeFinished(val accounts: BouncerState, val isSuccess: Boolean) : BouncerAction

    data class SetCurrentAccount(val successResult: BouncerResult.Success) : BouncerAction

    /** The chosen account's sign-in goes on with this result. */
    data class StartLogin(val bouncerResult: BouncerResult.Success) : BouncerAction

    /** The sign-in goes on with these properties (a child account picked, for one). */
    data class UpdateProperties(val loginProperties: LoginProperties) : BouncerAction

    data class Event(val event: BouncerEvent) : BouncerAction

    object Reset : BouncerAction
    /**
     * th is nullable, so an error can be sent with just a tag and a description and no exception
     * attached.
     */
    data class Error(val tag: String, val description: String, val th: Throwable?) : BouncerAction
    object Dismiss : BouncerAction
    data class StorePhoneNumber(val number: String) : BouncerAction
}
