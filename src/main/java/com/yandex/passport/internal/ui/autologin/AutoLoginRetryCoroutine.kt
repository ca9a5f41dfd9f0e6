package com.yandex.passport.internal.ui.autologin

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block the retry button launches in the view model's scope: one [AutoLoginRetryViewModel.retry].
 * [completion] is the continuation a coroutine builder may give; the block ignores it.
 */
class AutoLoginRetryCoroutine(
    private val viewModel: AutoLoginRetryViewModel,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.retry() }.startCoroutineUninterceptedOrReturn(continuation)
}
