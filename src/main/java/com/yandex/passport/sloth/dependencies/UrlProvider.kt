/*
 * Suspending builders of CommonUrl values for authorization, for an account with an optional
 * destination, for an AuthSdk action, for a social backend URL and for a phone number. Each wraps
 * its outcome in Result, so failures can reach callers as values rather than as thrown exceptions.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.SlothParams2
import java.util.Locale

interface UrlProvider {
    suspend fun getAuthorizationUrl(
        accountType: AccountType,
        uiLanguage: Locale?,
        cookies: String,
    ): Result<CommonUrl>

    suspend fun getAccountUrl(
        account: AccountData,
        destination: String?,
    ): Result<CommonUrl>

    suspend fun getActionUrl(
        params: SlothParams2.AuthSdkParams,
    ): Result<CommonUrl>

    suspend fun getSocialUrl(
        backendUrl: String,
        accountType: AccountType,
    ): Result<CommonUrl>

    suspend fun getPhonishUrl(
        phoneNumber: String,
        accountType: AccountType,
    ): Result<CommonUrl>
}
