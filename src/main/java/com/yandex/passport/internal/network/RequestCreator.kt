package com.yandex.passport.internal.network

/**
 * The backend config factory the request factories are built with: base URLs come from the
 * dispatcher per environment.
 */
internal class RequestCreator(
    baseUrlDispatcher: BaseUrlDispatcher
) : BackendConfigFactory(baseUrlDispatcher)
