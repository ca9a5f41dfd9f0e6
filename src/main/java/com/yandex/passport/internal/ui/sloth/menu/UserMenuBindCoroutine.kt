/*
 * Binds the user-menu view model to its sloth UI and maps the view model's flows to activity
 * outcomes. One coroutine binds the component params, gives the controller to the slab and shows
 * the slab instead of the error screen; three collectors map commands, login results and user-menu
 * events to error screens or a finish with a result. activity.viewModel and activity.component
 * must be ready when invokeSuspend runs.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.yandex.passport.api.Response
import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.internal.sloth.performers.usermenu.FinishEvent
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.CrashEvent
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.UrlEvent
import com.yandex.passport.sloth.ui.SlothUiData
import app.bradenix.network.finishWithResult
import app.bradenix.network.toSlothResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UserMenuBindCoroutine(
    private val activity: UserMenuActivity
) {

    /**
     * Only the Job collecting userMenuEvents is returned to the caller.
     */
    fun invokeSuspend(scope: CoroutineScope): Job {
        scope.launch {
            val viewModel = activity.viewModel

            val slothParams = activity.component.params

            // The slab is bound to the controller from this call and only then made visible.
            val controller = viewModel.bind(slothParams)
            val layout = activity.component.uiController.ui
            layout.slabProvider.ui.bind(
                SlothUiData(controller)
            )

            // Show the sloth slab and hide the error screen
            layout.slabProvider.ui.provideView().visibility = View.VISIBLE
            layout.stringView.root.visibility = View.GONE
        }

        // Built from the caller's context, so the collectors share its dispatcher and, if present,
        // its Job.
        val activityScope = CoroutineScope(scope.coroutineContext)

        val viewModel: UserMenuViewModel = activity.viewModel

        val commandsJob = activityScope.launch {
            // Every command request is shown as a non-retryable unsupported error.
            viewModel.commandRequests.collect {
                activity.component.uiController.showError(
                    canRetry = false
                ) { activity.showError("$it is not supported at user menu sloth") }
            }
        }

        val resultsJob = activityScope.launch {
            viewModel.loginResults.collect {
                when (it) {
                    CloseEvent -> finishWithResult(activity, toSlothResult(Response.Empty))
                    is UrlEvent -> finishWithResult(activity, toSlothResult(Response.SuccessUrl(it.url, it.purpose)))
                    CrashEvent -> activity.component.uiController.showError(
                        canRetry = false
                    ) { activity.showError("Sloth returned crash") }
                    is SlothErrorResult -> activity.component.uiController.showError(
                        canRetry = it.errors.firstOrNull()?.code == "lost_connection"
                    ) {
                        // A lost connection finishes like a close, any other error is reported
                        val lostConnection = it.errors.firstOrNull()?.code == "lost_connection"
                        // lost_connection finishes with Response.Empty; any other first code, or
                        // no errors, finishes with Response.Failed wrapping the whole list.
                        finishWithResult(
                            activity,
                            toSlothResult(
                                if (lostConnection) Response.Empty
                                else Response.Failed(PassportExceptionWrapper.from(it.errors))
                            )
                        )
                    }
                    else -> activity.component.uiController.showError(
                        canRetry = false
                    ) { activity.showError("$it is not supported at user menu sloth") }
                }
            }
        }

        val eventsJob = activityScope.launch {
            viewModel.userMenuEvents.collect {
                // Only FinisItem ends the activity, as a success with its item and params; other
                // events are ignored.
                when (it) {
                    is FinishEvent.FinisItem -> finishWithResult(activity, toSlothResult(Response.SuccessItem(it.item, it.params)))
                    else -> Unit
                }
            }
        }

        return eventsJob
    }

}
