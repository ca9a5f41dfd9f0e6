/*
 * Builds a BackendConfig for an environment by wrapping the backend URL that the injected
 * BaseUrlDispatcher resolves in a CommonUrl.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment

open class BackendConfigFactory(
    val baseUrlDispatcher: BaseUrlDispatcher
) {

    open fun getBackendConfig(environment: Environment): BackendConfig {
        val backendUrl = baseUrlDispatcher.getBackendUrl(environment)
        return BackendConfig(CommonUrl(backendUrl))
    }
}
