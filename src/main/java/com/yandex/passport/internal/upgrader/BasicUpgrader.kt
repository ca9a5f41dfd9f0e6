package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest

/**
 * The [GetUpgradeUrlUseCase] under the name its factory gives it.
 */
internal class BasicUpgrader(
    accountsRetriever: AccountsRetriever,
    completeStatusRequest: CompleteStatusRequest,
    contextUtils: AppContextHelper,
) : GetUpgradeUrlUseCase(accountsRetriever, completeStatusRequest, contextUtils)
