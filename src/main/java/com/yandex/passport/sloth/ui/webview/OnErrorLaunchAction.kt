package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnErrorLaunchAction(
    private val scope: CoroutineScope,
    private val controller: SlothController
) : () -> Unit {

    override fun invoke() {
        // Launches without waiting, so invoke returns before showResult runs; the reported outcome
        // is a failed sign-in, FailedCurrentAuth with showMessage false.
        scope.launch {
            controller.showResult(AuthOutcome.FailedCurrentAuth(false))
        }
    }
}
