/*
 * Returns a client token for an account from the first source that yields one. It tries the
 * uid-keyed ClientTokenDao store, then the legacy login-keyed database, whose token is moved into
 * the store, then a backend request that exchanges the account's master token. doExecute resolves
 * credentials for the account's environment and calls getClientToken without payment arguments;
 * getClientToken can also be called directly with them. A backend token is saved through
 * databaseHelper and may enqueue a push subscription. An InvalidTokenException from the backend is
 * reported to the accounts updater for that account.
 */
package com.yandex.passport.internal.usecase

import androidx.collection.ArrayMap
import app.usecase.ResultUseCase
import app.shared.passport.extensions.getPassportHost
import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.dao.ClientTokenDao
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.report.reporters.AccountReportEvent

internal open class GetClientTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties,
    private val clientTokenDao: ClientTokenDao,
    private val legacyDatabaseHelper: AccountDatabaseHelper,
    private val accountsUpdater: AccountsUpdater,
    private val eventReporter: EventReporter2,
    private val getClientTokenByMasterTokenRequest: GetClientTokenByMasterTokenRequest,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val databaseHelper: DatabaseHelper,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val flagRepository: FlagResolverChain,
) : ResultUseCase<PassportAccount, ClientToken>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: PassportAccount): Result<ClientToken> {
        val environment = params.uid.environment
        // If the environment has no credentials, the exception is thrown from here instead of
        // being wrapped in the Result this method returns.
        val credentials = properties.credentialsFor(environment)
            ?: throw CredentialsNotFoundException(environment)
        return getClientToken(params, credentials, properties, null)
    }

    suspend fun getClientToken(
        account: PassportAccount,
        credentials: Credentials,
        properties: PassportProperties,
        paymentAuthArguments: PaymentAuthArguments?,
    ): Result<ClientToken> {
        // Stored token first, then the legacy database, then a new token from the backend.
        var result = runCatching {
            // A missing stored token is turned into a failure so the fallback below runs; an
            // exception from the DAO does the same.
            clientTokenDao.getClientToken(account.uid, credentials.clientId2) ?: throw PassportException("Invalid token")
        }
        if (result.exceptionOrNull() != null) {
            // The earlier failure is discarded; only the latest source's outcome is kept.
            result = runCatching { getClientTokenFromLegacyDb(account, credentials) }
        }
        if (result.exceptionOrNull() != null) {
            // getOrThrow rethrows the backend failure inside runCatching, so the returned Result
            // carries the backend's exception.
            result = runCatching { getNewToken(account, credentials, properties, paymentAuthArguments).getOrThrow() }
        }
        return result
    }

    @Throws(PassportException::class)
    private fun getClientTokenFromLegacyDb(account: PassportAccount, credentials: Credentials): ClientToken {
        // The legacy table is looked up by login, not uid.
        val token = legacyDatabaseHelper.getClientToken(account.login, credentials.clientId2)
        if (token != null) {
            // The token is stored under the uid before the legacy row is dropped, which moves it
            // so the next call finds it in the DAO. If storing throws, the legacy copy stays.
            clientTokenDao.storeClientToken(account.uid, token)
            legacyDatabaseHelper.dropClientTokenByValue(token.value)
            eventReporter.reporter.report(AnalyticsEvents.DiagnosticEvent.legacyDatabaseAccess, ArrayMap())
        }
        return token ?: throw PassportException("Invalid token")
    }


    private suspend fun getNewToken(
        account: PassportAccount,
        credentials: Credentials,
        properties: PassportProperties,
        paymentAuthArguments: PaymentAuthArguments?,
    ): Result<ClientToken> {
        val environment = account.uid.environment
        // The return URL is the environment's passport host with the encoded path segment
        // closewebview appended.
        val uri = baseUrlDispatcher.getPassportHost(environment).uri
            .buildUpon()
            .appendEncodedPath("closewebview")
            .build()
        val returnUrl = CommonUrl.from(uri)
        // contextId is null whenever no payment arguments are given, as in calls from doExecute.
        val result = getClientTokenByMasterTokenRequest.execute(
            GetClientTokenByMasterTokenRequest.Params(
                environment,
                account.masterToken,
                credentials,
                properties.applicationPackageName,
                properties.applicationVersion,
                returnUrl,
                paymentAuthArguments?.contextId,
            )
        )

        if (result.isSuccess) {
            val clientToken = result.getOrThrow()
            // A fresh token is saved only on success, so a failed request leaves storage
            // unchanged.
            databaseHelper.saveClientToken(account.uid, clientToken)
            // A push subscription is scheduled only for a fresh token, and only while the flag is
            // enabled.
            if (flagRepository.isEnabled(PassportFlags.MAKE_SUBSCRIPTIONS_GREAT_AGAIN)) {
                pushSubscriptionScheduler.enqueueSubscription()
            }
        }

        val exceptionOrNull = result.exceptionOrNull()

        // Only a token the backend refuses drops the master token; other failures, such as another
        // backend error or an IO error, keep it.
        if (exceptionOrNull is InvalidTokenException) {
            accountsUpdater.reportEvent(account, AccountReportEvent.GET_CLIENT_TOKEN)
        }

        // Success and failure are both returned as received from the request; the reporting above
        // does not alter the result.
        return result
    }
}
