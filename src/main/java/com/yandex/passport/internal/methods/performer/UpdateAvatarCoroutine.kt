/*
 * Runs the avatar update for an UpdateAvatar RPC with the use case held by the given performer. It
 * returns a Result of Unit whose failures are the public API exceptions.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.methods.RpcMethod.UpdateAvatar
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import java.io.IOException
import kotlinx.serialization.SerializationException
import org.json.JSONException

internal suspend fun updateAvatarCoroutine(performer: UpdateAvatarPerformer, method: UpdateAvatar): Result<Unit> {
    return performer.updateAvatarUseCase.execute(
        UpdateAvatarUseCase.UpdateAvatarArgs(
            method.request.uid,
            CommonUrl.from(method.urlRequest.url),
            null,
        )
    )
        .map { }
        // Failures are mapped to the public API exceptions
        .recoverCatching {
            // For example, a SerializationException becomes a failure holding an IoErrorException
            // with it as cause. A PassportException becomes an InvalidGrantException without its
            // cause. Any other exception stays the failure unchanged.
            throw when (it) {
                is PassportException -> InvalidGrantException()
                is JSONException, is IOException, is SerializationException -> IoErrorException(it)
                is NetworkException -> NetworkErrorException(it)
                else -> it
            }
        }
}
