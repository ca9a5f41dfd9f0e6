package com.yandex.passport.api

/**
 * The services whose base URL the host application may override, per environment.
 */
enum class ServiceType {
    SOCIAL,
    BACKEND,
    FRONTEND,
    APP_LINK,
    WEBAM,
}
