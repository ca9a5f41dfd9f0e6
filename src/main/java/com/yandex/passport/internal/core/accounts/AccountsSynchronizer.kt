package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Repairs stored accounts whose data can no longer be read, from the legacy database and the
 * backend; the account synchronizer hands it such accounts.
 */
class AccountsSynchronizer(
    private val accountsUpdater: AccountsUpdater,
    private val clientChooser: ApiEnvironmentRegistry,
    private val legacyDatabaseHelper: AccountDatabaseHelper,
    private val eventReporter: EventReporter2,
)
