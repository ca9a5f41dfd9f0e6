/*
 * Each property reads the standard Dispatchers object on every access; Main needs a main
 * dispatcher, such as the Android one, on the classpath.
 */
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [CoroutineDispatchers] backed by the standard [Dispatchers].
 */
class DispatcherProvider : CoroutineDispatchers {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
