/*
 * Chooses an account to auto-login from those that the request's filter lets through, and returns
 * it as a parcelable, otherwise throwing AutoLoginException. Every outcome (no candidates, no
 * match, or success) is reported to analytics with the mode before returning or throwing.
 * PASSWORDLESS needs exactly one candidate, while FETCH_AUTH_TOKEN tries candidates in priority
 * order until one obtains a token.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.PassportAutoLoginMode
import com.yandex.passport.api.exception.AutoLoginException
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.autologin.AccountPriorityComparator
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object TryAutoLoginPerformer : (ProviderDependencies, RpcMethod<*>) -> AccountParcelable {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>): AccountParcelable {
        val method = rpcMethod as RpcMethod.TryAutoLogin
        val properties = method.properties.value

        // Filtering happens before the mode is looked at, so an empty result is reported as EMPTY
        // whatever the mode is.
        val accounts = properties.filter.filterAccounts(
            accounts = provider.accountsRetriever.accountsSnapshot.accountEntities
        )

        if (accounts.isEmpty()) {
            provider.analytics.reportAutoLogin(properties.mode, EventReporter2.AutoLoginResult.EMPTY)
            throw AutoLoginException("Accounts for auto login with provided filter not found")
        }

        val autoLogin = provider.autoLogin
        val mode = properties.mode

        val matchedAccount = when (mode) {
            PassportAutoLoginMode.PASSWORDLESS -> when (accounts.size) {
                // With exactly one candidate, a token is requested only if auto-login is enabled
                // for it. Two or more candidates give null, which is later reported as FAIL.
                1 -> accounts.first().let { passportAccount ->
                    passportAccount
                        .takeIf { autoLogin.isAutoLoginEnabled(passportAccount) }
                        ?.takeIf(autoLogin::requestAutoLoginToken)
                }

                else -> null
            }

            PassportAutoLoginMode.FETCH_AUTH_TOKEN -> {
                // Underage accounts are dropped before sorting, so this mode never tries them.
                val sortedAccounts = accounts
                    .filterNot { passportAccount -> passportAccount.isUnderage }
                    .sortedWith(AccountPriorityComparator<PassportAccount>(autoLogin))

                val authorizedList: List<PassportAccount>
                val allActiveList: List<PassportAccount>

                // partition keeps the comparator order inside each half, so authorized accounts
                // come first and each group stays sorted by priority. For example, sorted [A, b,
                // C] with A and C authorized gives [A, C, b].
                sortedAccounts.partition { passportAccount ->
                    passportAccount.isAuthorized
                }.let { pair ->
                    authorizedList = pair.first
                    allActiveList = pair.second
                }

                (authorizedList + allActiveList)
                    .firstOrNull { account ->
                        val isAutoLoginEnabled = autoLogin.isAutoLoginEnabled(account)

                        // Short-circuits: a token is requested only when isAutoLoginEnabled is
                        // true. firstOrNull stops at the first success, so later accounts get no
                        // request.
                        isAutoLoginEnabled && autoLogin.requestAutoLoginToken(account)
                    }
            }

            else -> throw IllegalStateException("Unknown PassportAutoLoginMode".toString())
        }

        // matchedAccount is null both when auto-login is disabled and when the token request
        // failed, and the FAIL report does not tell these apart.
        return when {
            matchedAccount == null -> {
                provider.analytics.reportAutoLogin(mode, EventReporter2.AutoLoginResult.FAIL)
                throw AutoLoginException("Failed perform autologin: " +
                    "autologin in founded accounts is disabled or can't get token")
            }

            else -> {
                provider.analytics.reportAutoLogin(mode, EventReporter2.AutoLoginResult.SUCCESS)

                matchedAccount.accountType
            }
        }
    }
}
