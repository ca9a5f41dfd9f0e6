package com.yandex.passport.internal.network.exception

import com.yandex.passport.common.exception.PassportException

/**
 * Open so BackendErrorException can subclass it; the message passes straight to PassportException.
 */
open class NetworkException(message: String) : PassportException(message) {

    /**
     * The backend answered 304: what the caller holds is still current.
     */
    object NotModified : NetworkException("not modified")
}
