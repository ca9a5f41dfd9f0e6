/*
 * Callback that, when invoked, launches a coroutine on the screen to show the failed result
 * AuthOutcome.Fail(false).
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.launch

internal class ProcessEventLauncher(
    private val slab: Screen,
    private val processor: SlothController
) : () -> Unit {

    override fun invoke() {
        slab.launch {
            processor.showResult(AuthOutcome.Fail(false))
        }
    }
}
