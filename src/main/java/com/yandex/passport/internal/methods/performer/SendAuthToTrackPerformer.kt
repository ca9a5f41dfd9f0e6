/*
 * Sends authorization to a track for a uid, blocking until the helper's coroutine completes. Its
 * failure is converted into a public API exception, which may carry the track id.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ApiErrorResponseException
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.ApiErrorException
import com.yandex.passport.internal.network.exception.BackendErrorException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class SendAuthToTrackPerformer(
    private val deviceAuthorizationHelper: DeviceAuthorizationHelper,
) : MethodPerformer<RpcMethod.SendAuthToTrack> {
    override fun perform(method: RpcMethod.SendAuthToTrack): Result<Unit> = runBlocking {
        deviceAuthorizationHelper.sendAuthToTrack(
            uid = method.uidArgument.value,
            trackId = method.trackIdStringArgument.value,
            session = method.extraArgument.value.orEmpty()
        ).recoverCatching { e ->
            throw e.mapError(method.trackIdStringArgument.value)
        }
    }

    /**
     * Branches are checked in order, so a PassportException maps to InvalidGrantException before
     * the later branches are tested. An API error keeps only the track id, a backend error keeps
     * its message or an empty string, I/O and JSON errors become IoErrorException, and anything
     * else is returned unchanged.
     */
    private fun Throwable.mapError(trackId: String): Throwable =
        when (this) {
            is PassportException -> InvalidGrantException()
            is ApiErrorException -> ApiErrorResponseException(trackId)
            is BackendErrorException -> NetworkErrorException(this.message ?: "")
            is IOException, is JSONException -> IoErrorException(this)
            else -> this
        }
}
