package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Process-wide coroutine scopes of passport.
 */
interface CoroutineScopes {
    /** Context of the process-wide scope: a supervisor job on the main dispatcher. */
    fun getContext(): CoroutineContext

    /** Process-wide scope for background (IO) work. */
    fun ioScope(): CoroutineScope
}
