/*
 * Invokes a Result-returning block with the receiver scope; thrown exceptions propagate unchanged.
 */
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

public suspend inline fun <T> CoroutineScope.runBlockingSafeFlat(block: suspend CoroutineScope.() -> Result<T>): Result<T> =
    block.invoke(this)
