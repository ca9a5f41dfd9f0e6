package com.yandex.passport.internal.network.client

/**
 * Builds the address of a social provider's sign-in page, which a browser opens and which sends
 * the browser back to the application's return address when done.
 */
interface AuthUrlClient {

    fun buildAuthUri(
        providerCode: String,
        retpath: String,
        scope: String?,
        extraQueryParams: Map<String, String>,
    ): String
}
