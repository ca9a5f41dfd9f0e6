/*
 * Handles the linkage-state RPC by finding both accounts named in the request within the accounts
 * snapshot and linking them through the linkage repository, returning the resulting state. A
 * missing account and each failure type from linking are reported as public API exceptions.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.RpcMethod.GetLinkageState
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import java.io.IOException
import org.json.JSONException

internal object LegacyMergeAccountsPerformer : (ProviderDependencies, RpcMethod<*>) -> Any? {

    override fun invoke(dependencies: ProviderDependencies, method: RpcMethod<*>): Any? {
        // A method of any other type fails here with a ClassCastException, so this must only be
        // invoked with GetLinkageState.
        val getState = method as GetLinkageState
        val uid = getState.request.uid
        val targetUid = getState.otherRequest.uid
        val accountsSnapshot = dependencies.accountsRetriever.accountsSnapshot
        val account = AccountsSnapshot.findAccount(accountsSnapshot.accounts, null, uid, null)
        val targetAccount = AccountsSnapshot.findAccount(accountsSnapshot.accounts, null, targetUid, null)

        // Both lookups run before either check, and the source uid is checked first, so when
        // neither account exists the exception names the source uid.
        if (account == null) {
            throw UidNotFoundException(uid)
        }
        if (targetAccount == null) {
            throw UidNotFoundException(targetUid)
        }
        return try {
            dependencies.linkageRepository.link(account, targetAccount).toState()
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: PassportException) {
            // The PassportException is not attached as a cause; only the exception type reaches
            // the caller.
            throw InvalidGrantException()
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.localizedMessage)
        }
    }
}
