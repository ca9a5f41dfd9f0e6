package app.util

import app.report.SendResult

/**
 * Results of a send that failed before any HTTP answer came.
 */
object lack_bouncing {

    /** A send that ended in [error]; it has no HTTP code, so the code is -1. */
    class ErrorResult(val error: Throwable) : SendResult(-1)

    fun errorResult(error: Throwable): SendResult = ErrorResult(error)
}
