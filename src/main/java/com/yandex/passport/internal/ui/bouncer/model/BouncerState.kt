package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Defaults give the starting state: a loading screen that cannot be cancelled and no result yet.
 */
internal data class BouncerState(
    val uiState: BouncerUiState = BouncerUiState.Loading(canCancel = false),
    val result: BouncerResult = BouncerResult.Initial,
    val loginProperties: LoginProperties? = null,
    val bouncerParameters: BouncerParameters? = null,
    val challengeState: ChallengeStatus = ChallengeStatus.UNKNOWN,
    val phoneNumber: String? = null
) {
    /** The accounts to offer, as the loaded parameters hold them (none before they are loaded). */
    val accounts: List<SelectedChild> get() = bouncerParameters?.accounts.orEmpty()

    /** The children of each account, by the account's phone. */
    val childInfoAccount: Map<String, List<SelectedChild.ChildAccount>> get() = bouncerParameters?.childInfoAccount.orEmpty()

    /** The account the sign-in was asked for, if one was found. */
    val currentAccount: PassportAccount? get() = bouncerParameters?.selectedAccount

    val isSortEnabled: Boolean get() = bouncerParameters?.isEnabled ?: true

    val isLoading: Boolean get() = bouncerParameters?.showProgress ?: false
}
