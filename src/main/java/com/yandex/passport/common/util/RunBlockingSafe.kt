/*
 * Invokes block with the receiver scope and returns its value; exceptions propagate unchanged.
 */
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

public suspend inline fun <T> CoroutineScope.runBlockingSafe(block: suspend CoroutineScope.() -> T): T =
    block.invoke(this)
