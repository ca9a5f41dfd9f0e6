/*
 * Returns block's Result as it is, and turns any thrown Throwable into Result.failure instead of
 * nesting results.
 */
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

public suspend inline fun <T> CoroutineScope.runBlockingCatchingFlat(block: suspend CoroutineScope.() -> Result<T>): Result<T> =
    try {
        block.invoke(this)
    } catch (e: Throwable) {
        Result.failure(e)
    }
