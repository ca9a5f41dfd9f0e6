package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Runs block blocking the calling thread. Any Throwable becomes Result.failure instead of being
 * rethrown.
 */
public fun <T> runBlockingCatching(block: suspend CoroutineScope.() -> T): Result<T> =
    try {
        Result.success(runBlocking(block = block))
    } catch (e: Throwable) {
        Result.failure(e)
    }
