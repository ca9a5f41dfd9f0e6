/*
 * When invoked, launches a coroutine in the given scope that hands the controller
 * FailedCurrentAuth with showMessage false, the same outcome NotifyErrorLauncher sends.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RetryErrorLauncher(
    private val scope: CoroutineScope,
    private val controller: SlothController,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            controller.showResult(AuthOutcome.FailedCurrentAuth(false))
        }
    }
}
