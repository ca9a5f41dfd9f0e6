/*
 * Exchanges a UID for a one-time authorization code. It finds the stored account first, and an
 * unknown UID fails at once without any network call. The account's credentials and the supplied
 * credential provider then go to the backend, and a PassportException failure also hands the
 * account to the updater. On success, the returned code and expiry are wrapped with the UID's
 * environment.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import kotlinx.coroutines.runBlocking

internal class GetCodeByUidPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val getCodeByMasterTokenRequest: GetCodeByMasterTokenRequest,
    private val properties: PassportProperties,
) : MethodPerformer<RpcMethod.GetCodeByUid> {
    override fun perform(method: RpcMethod.GetCodeByUid): Result<AuthCode> {
        val uid = method.uidArgument.value
        val environment = uid.environment
        val withdrawalCredentials = method.credentialProviderArgument.value
        // The account is looked up by UID alone; the other two criteria are passed as null.
        val account = accountsRetriever.retrieve().accounts.findAccountEntity(null, uid, null)
            ?: return Result.failure(UidNotFoundException(uid))

        // runBlocking keeps perform synchronous, so the caller's thread waits for the whole
        // network round trip.
        return runBlocking {
            getCodeByMasterTokenRequest.execute(
                GetCodeByMasterTokenRequest.Params(environment, account.credentials, withdrawalCredentials)
            )
        }
            .onFailure {
                // Only Passport errors are reported against the account
                if (it is PassportException) {
                    accountsUpdater.handleAccountFailure(account, AccountReportEvent.GET_CODE_BY_UID_PERFORMER)
                }
            }
            .map { AuthCode(environment, it.code, it.expiresIn) }
    }
}
