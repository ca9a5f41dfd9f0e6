/*
 * Reports an HTTP load failure to the controller as a LoadError with its code and URL, launched in
 * the given scope so invoke returns at once.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowErrorLaunchAction(
    private val scope: CoroutineScope,
    private val controller: SlothController,
    private val command: WebViewController.Error
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The command must be an Http error, since the cast throws for any other Error type.
            with(command as WebViewController.Error.Http) {
                controller.showResult(AuthOutcome.LoadError(code, url))
            }
        }
    }
}
