/*
 * Adds a suspending authorization by track id to AuthorizeByTrackIdPerformer and turns the use
 * case's result into the account's Uid. Being suspend, it must run inside a coroutine.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import org.json.JSONException
import java.io.IOException

/**
 * Mapping runs only for failures: recoverCatching rethrows the translated exception, so the Result
 * stays failed. A BackendErrorException with a null message maps to a NetworkErrorException with
 * an empty string.
 */
internal suspend fun AuthorizeByTrackIdPerformer.authorizeByTrackId(method: RpcMethod.AuthorizeByTrackId): Result<Uid> =
    authorizeByTrackIdUseCase(AuthorizeByTrackIdUseCase.Params(method.trackId.value))
        .map { it.uid }
        .recoverCatching { e ->
            // Translates internal failures into the exceptions exposed by the public API.
            throw when (e) {
                is JSONException, is IOException, is PassportException -> IoErrorException(e)
                is BackendErrorException -> NetworkErrorException(e.message.orEmpty())
                is AccountsException -> AccountsRetrievalException(e)
                else -> e
            }
        }
