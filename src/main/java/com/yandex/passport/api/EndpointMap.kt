package com.yandex.passport.api

/**
 * URL overrides the host application gives, keyed by service type and environment.
 */
interface EndpointMap {
    val endpoints: Map<Pair<ServiceType, Numbered>, String>
}
