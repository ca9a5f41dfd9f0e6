package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineScopes] whose scopes share one supervisor job, so a failed child cancels no other.
 */
class CoroutineScopeImpl(private val dispatchers: CoroutineDispatchers) : CoroutineScopes {

    private val job = SupervisorJob()

    private val ioScope = CoroutineScope(job + dispatchers.io)

    override fun getContext(): CoroutineContext = job + dispatchers.main

    override fun ioScope(): CoroutineScope = ioScope
}
