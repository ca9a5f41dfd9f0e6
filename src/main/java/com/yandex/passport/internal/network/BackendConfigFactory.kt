package com.yandex.passport.internal.network

import com.yandex.passport.common.network.ApiConfig
import com.yandex.passport.internal.Environment

open class BackendConfigFactory(
    val baseUrlDispatcher: BaseUrlDispatcher
) {

    /**
     * The URL is resolved on every call, so overrides and flag backups are applied each time.
     */
    open fun getBackendConfig(environment: Environment): ApiConfig {
        val backendUrl = baseUrlDispatcher.getBackendUrl(environment)
        return ApiConfig(backendUrl)
    }
}
