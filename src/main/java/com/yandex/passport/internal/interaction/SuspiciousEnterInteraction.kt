/*
 * Holds what a suspicious-login password-change flow needs: account access, the API environment
 * registry, the profile helper and callbacks for data and errors. The constructor's contextUtils
 * and onSuccess are also exposed under the names localeProvider and onChangePasswordData.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.suspicious.ChangePasswordData

internal class SuspiciousEnterInteraction(
    @JvmField val accountsRetriever: AccountsRetriever,
    @JvmField val clientChooser: ApiEnvironmentRegistry,
    val contextUtils: AppContextHelper,
    @JvmField val personProfileHelper: PersonProfileHelper,
    val onSuccess: (data: ChangePasswordData) -> Unit,
    @JvmField val onError: (errorCode: ErrorCode) -> Unit
) : BaseInteraction() {
    /** The constructor's values under the names the interaction's tasks read. */
    @JvmField
    val localeProvider: AppContextHelper = contextUtils

    /**
     * The same function object as onSuccess, so either name runs the same callback.
     */
    @JvmField
    val onChangePasswordData: (data: ChangePasswordData) -> Unit = onSuccess
}
