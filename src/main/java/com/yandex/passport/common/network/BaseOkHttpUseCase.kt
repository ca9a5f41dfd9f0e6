package com.yandex.passport.common.network

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs one request on the shared OkHttp client on the io dispatcher; a failed call (no response
 * at all) comes back as a failed Result. Retrying is left to [HttpRequestUseCase].
 */
internal open class BaseOkHttpUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val okHttpClient: OkHttpClient,
) : ResultUseCase<Request, Response>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Request): Result<Response> =
        runCatching { okHttpClient.newCall(params).execute() }
}
