/*
 * Callback that, when invoked, launches a coroutine in the given scope to report FailedCurrentAuth
 * with showMessage false to the controller. Invoke returns without waiting for it.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class NotifyErrorLauncher(
    private val scope: CoroutineScope,
    private val controller: SlothController,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            controller.showResult(AuthOutcome.FailedCurrentAuth(false))
        }
    }
}
