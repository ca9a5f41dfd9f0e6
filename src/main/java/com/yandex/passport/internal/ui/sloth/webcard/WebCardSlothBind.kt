/*
 * Starts UI loading and the three event collectors as separate coroutines in the receiver scope.
 * They run concurrently with no order between them, and all stop when that scope is cancelled.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.bindWebCardSlothBlock(
    activity: WebCardSlothActivity,
) {
    launch {
        activity.loadSlothUi()
    }

    launch {
        handleCommandRequests(
            commandRequests = activity.viewModel.commandRequests,
            activity = activity
        )
    }

    launch {
        handleResults(
            results = activity.viewModel.results,
            activity = activity
        )
    }

    launch {
        handleWebCardEvents(
            webCardEvents = activity.viewModel.webCardEvents,
            activity = activity
        )
    }
}
