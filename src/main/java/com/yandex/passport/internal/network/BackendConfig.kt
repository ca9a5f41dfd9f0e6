package com.yandex.passport.internal.network

import com.yandex.passport.common.network.ApiConfig
import com.yandex.passport.common.url.CommonUrl

/**
 * The backend API of one environment; requests are built on [baseUrl].
 */
class BackendConfig(val baseUrl: CommonUrl) : ApiConfig(baseUrl)
