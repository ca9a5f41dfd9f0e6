package com.yandex.passport.common.exception

/**
 * A failure the passport API reports to its caller.
 */
open class ApiException(message: String?) : Exception(message)
