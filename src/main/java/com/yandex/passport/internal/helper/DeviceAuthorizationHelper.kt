/*
 * Fetches device codes by delegating straight to GetDeviceCodeRequest, and sends an account's
 * credentials to a track. For the track path, the account is found by uid in the current accounts
 * snapshot, then checked against two rejected flag values, and only then is SendAuthToTrackRequest
 * executed. Both methods report their outcome as a Result.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

internal class DeviceAuthorizationHelper(
    clientChooser: ApiEnvironmentRegistry,
    private val accountsRetriever: AccountsRetriever,
    private val sendAuthToTrackRequest: SendAuthToTrackRequest,
    private val getDeviceCodeRequest: GetDeviceCodeRequest
) {
    suspend fun getDeviceCode(environment: Environment, deviceName: String, forcePasswordInput: Boolean): Result<DeviceCode> =
        getDeviceCodeRequest.execute(GetDeviceCodeRequest.Params(environment, deviceName, forcePasswordInput))

    suspend fun sendAuthToTrack(uid: Uid, trackId: String, session: String): Result<Unit> {
        // Only the uid is used to match; the other lookup criteria are passed as null. An unknown
        // uid fails with UidNotFoundException before any network call.
        val account =
            AccountsSnapshot.findAccountEntity(accountsRetriever.accountsSnapshot.accounts, null, uid, null)
                ?: return Result.failure(UidNotFoundException(uid))
        // An account whose flags equal 12 or 10 fails here without sending a request, and the
        // message includes the flag value.
        if (account.flags in listOf(12, 10)) {
            return Result.failure(AccountsRetrievalException("Unsupported account type: ${account.flags}"))
        }

        // The environment comes from the uid itself. The mapping to Unit drops the response body,
        // so callers only learn success or the failure.
        return sendAuthToTrackRequest.execute(SendAuthToTrackRequest.Params(uid.environment, account.credentials, trackId, uid, session)).map { Unit }
    }
}
