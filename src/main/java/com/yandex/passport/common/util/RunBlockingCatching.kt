/*
 * Runs block in the receiver scope and returns its value, or any Throwable including
 * CancellationException, as a Result.
 */
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

public suspend inline fun <T> CoroutineScope.runBlockingCatching(block: suspend CoroutineScope.() -> T) =
    try {
        Result.success(block.invoke(this))
    } catch (e: Throwable) {
        Result.failure(e)
    }
