package com.yandex.passport.common.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import okhttp3.OkHttpClient

/**
 * The plain OkHttp use case under the name the network module builds it by.
 */
internal class NetworkClient(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpClient: OkHttpClient,
) : BaseOkHttpUseCase(coroutineDispatchers, okHttpClient)
