package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * What the bouncer was started with and has learnt since: the login properties, the accounts to
 * offer with the children of each, the account picked, and whether this is a relogin and the
 * account may be changed.
 */
internal data class BouncerParameters(
    val loginProperties: LoginProperties,
    val accounts: List<SelectedChild>,
    val childInfoAccount: Map<String, List<SelectedChild.ChildAccount>>,
    val selectedAccount: PassportAccount?,
    val isRelogin: Boolean,
    val isAccountChangeAllowed: Boolean,
    /** False when the sign-in was asked for an account by uid that is not there, with no login. */
    val isEnabled: Boolean = true,
    val showProgress: Boolean = false,
)
