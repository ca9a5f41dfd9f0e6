/*
 * Asks the helper for a device code and blocks the calling thread until it returns. Failures are
 * mapped to the public API exceptions: a PassportException becomes an InvalidGrantException, IO,
 * JSON and backend errors become an IoErrorException, and anything else is kept unchanged.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.BackendErrorException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class GetDeviceCodePerformer(
    private val deviceAuthorizationHelper: DeviceAuthorizationHelper,
) : MethodPerformer<RpcMethod.GetDeviceCode> {

    override fun perform(method: RpcMethod.GetDeviceCode) = runBlocking {
        // A missing device name is sent as an empty string, and the client-bound flag is passed as
        // forcePasswordInput.
        deviceAuthorizationHelper.getDeviceCode(
            environment = method.environmentArgument.value,
            deviceName = method.deviceNameArgument.value.orEmpty(),
            forcePasswordInput = method.isClientBoundArgument.value,
        )
    }.recoverCatching { t ->
        throw when (t) {
            is PassportException -> InvalidGrantException()
            is IOException, is JSONException, is BackendErrorException -> IoErrorException(t)
            else -> t
        }
    }
}
