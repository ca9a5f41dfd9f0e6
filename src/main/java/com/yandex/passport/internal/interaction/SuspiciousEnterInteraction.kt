package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.suspicious.ChangePasswordData

/**
 * Holds dependencies and two result callbacks only. Task tracking, loading state and error events
 * come from BaseInteraction.
 */
class SuspiciousEnterInteraction(
    val accountsRetriever: AccountsRetriever,
    val clientChooser: ApiEnvironmentRegistry,
    val contextUtils: AppContextHelper,
    val personProfileHelper: PersonProfileHelper,
    val onSuccess: (data: ChangePasswordData) -> Unit,
    val onError: (errorCode: ErrorCode) -> Unit
) : BaseInteraction()
