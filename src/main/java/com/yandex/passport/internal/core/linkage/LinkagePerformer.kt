package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Links two stored accounts through the backend and stores the result.
 */
class LinkagePerformer(
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val clientChooser: ApiEnvironmentRegistry,
)
