package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * The state once the accounts are loaded: the relevant accounts ([selectedChildren]) with their
 * [children], the account asked for ([masterAccount]). An account asked for makes a relogin, and
 * the account may be changed unless the sign-in is disabled ([isEnabled]).
 */
@JvmName("loadedState")
internal fun BouncerState(
    loginProperties: LoginProperties,
    selectedChildren: List<SelectedChild>,
    children: Map<String, List<SelectedChild.ChildAccount>>,
    masterAccount: PassportAccount?,
    isEnabled: Boolean,
    showProgress: Boolean,
): BouncerState = BouncerState(
    loginProperties = loginProperties,
    bouncerParameters = BouncerParameters(
        loginProperties = loginProperties,
        accounts = selectedChildren,
        childInfoAccount = children,
        selectedAccount = masterAccount,
        isRelogin = masterAccount != null,
        isAccountChangeAllowed = isEnabled,
        isEnabled = isEnabled,
        showProgress = showProgress,
    ),
)

/** The state once the accounts are sorted: as loaded, with the [accounts] in their new order. */
@JvmName("sortedState")
internal fun BouncerState(
    loginProperties: LoginProperties?,
    accounts: List<SelectedChild>,
    childInfoAccount: Map<String, List<SelectedChild.ChildAccount>>,
    currentAccount: PassportAccount?,
    isSortEnabled: Boolean,
    isLoading: Boolean,
): BouncerState = BouncerState(
    loginProperties = loginProperties,
    bouncerParameters = loginProperties?.let {
        BouncerParameters(
            loginProperties = it,
            accounts = accounts,
            childInfoAccount = childInfoAccount,
            selectedAccount = currentAccount,
            isRelogin = currentAccount != null,
            isAccountChangeAllowed = isSortEnabled,
            isEnabled = isSortEnabled,
            showProgress = isLoading,
        )
    },
)
