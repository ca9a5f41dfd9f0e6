/*
 * Returns a token for a uid. It first resolves client credentials, then finds the account entity
 * in the accounts snapshot, then asks token storage for the token. When payment auth is required,
 * the event is tracked and the backend's arguments are surfaced to the caller; other failures
 * become InvalidGrantException or IoErrorException.
 */
package com.yandex.passport.internal.methods.performer

import androidx.collection.ArrayMap
import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.PaymentAuthRequiredWithArgumentsException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.exception.PaymentAuthRequiredException
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.legacy.LegacyLogger
import org.json.JSONException
import java.io.IOException

internal object LegacyGetTokenPerformer : (ProviderDependencies, RpcMethod<*>) -> Any {

    override fun invoke(deps: ProviderDependencies, m: RpcMethod<*>): Any {
        val method = m as RpcMethod.GetToken
        val uid = method.uid
        val arguments = method.paymentAuthArguments
        // Declared var because it is replaced below when the method carries no credentials.
        var credentials = method.credentials

        LegacyLogger.log("getToken: uid=$uid")

        val environment = uid.environment
        // Without explicit credentials, the configured ones for the uid's environment are used. If
        // none are configured, CredentialsNotFoundException is thrown before any account lookup.
        if (credentials == null) {
            credentials = deps.properties.getCredentialsFor(environment) ?: throw CredentialsNotFoundException(environment)
        }

        // This lookup sits outside the try, so UidNotFoundException reaches the caller unchanged,
        // untouched by the catch clauses below.
        val account = AccountsSnapshot.findAccountEntity(
            deps.accountsRetriever.getAccountsSnapshot().accounts,
            null,
            uid,
            null
        ) ?: throw UidNotFoundException(uid)

        try {
            // The token request gets the account, the resolved credentials, the properties and any
            // payment-auth arguments from the method.
            return deps.tokensStorage.getToken(account, credentials, deps.properties, arguments)
        } catch (e: PassportException) {
            throw InvalidGrantException()
        } catch (e: PaymentAuthRequiredException) {
            // The where=getToken entry marks which call hit payment auth. The thrown exception
            // then hands the backend's arguments back to the caller.
            val params = ArrayMap<String, String>()
            params["where"] = "getToken"
            deps.analytics.analyticsTracker.trackEvent(AnalyticsEvents.PaymentAuth.REQUIRED, params)
            throw PaymentAuthRequiredWithArgumentsException(e.arguments)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            // Here a NetworkException becomes IoErrorException, not NetworkErrorException as in
            // the account-management, anonymized-info and avatar-check performers.
            throw IoErrorException(e)
        }
    }
}
