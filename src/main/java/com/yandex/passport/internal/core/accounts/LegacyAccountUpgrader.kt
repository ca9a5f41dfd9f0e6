package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Brings accounts saved by legacy versions up to the current form, through the backend of the
 * account's environment. It is the [AccountWithClient] that the account synchronizer is given.
 */
class LegacyAccountUpgrader(
    accountsUpdater: AccountsUpdater,
    clientChooser: ApiEnvironmentRegistry,
) : AccountWithClient(accountsUpdater, clientChooser)
