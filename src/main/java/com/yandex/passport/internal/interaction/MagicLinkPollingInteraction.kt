/*
 * Starts a MagicLinkPollingTask for a magic-link track and keeps the newest task in pollingCall so
 * isPolling can report on it. The task is given this interaction, so it can reach the status
 * request, clock, errors, loginHelper and the three outcome callbacks.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.Task
import java.util.concurrent.TimeUnit

internal class MagicLinkPollingInteraction internal constructor(
    @JvmField val magicLinkStatusRequest: MagicLinkStatusRequest,
    val domikLoginHelper: DomikLoginHelper,
    @JvmField val clock: Clock,
    @JvmField val errors: DomikErrors,
    @JvmField val onSuccess: (mlParams: DomikRegistrationParams, domikArguments: DomikArguments) -> Unit,
    @JvmField val onError: (mlParams: DomikRegistrationParams, errorCode: ErrorCode) -> Unit,
    @JvmField val onRegistrationRequired: (mlParams: DomikRegistrationParams) -> Unit
) : BaseInteraction() {
    companion object {
        /**
         * One second in milliseconds, 1000.
         */
        @JvmField val RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(1)
    }

    var pollingCall: AsyncTask? = null

    val isPolling: Boolean
        get() {
            // True before startPolling has ever run, since a null pollingCall falls back to true;
            // after that it follows the latest task's active flag.
            return pollingCall?.active ?: true
        }

    /**
     * A second call does not stop an earlier poll: both stay in cancellables and only the newer
     * one is tracked in pollingCall.
     */
    fun startPolling(currentTrack: DomikRegistrationParams) {
        val task: AsyncTask =
            Task.executeAsync(
                MagicLinkPollingTask(
                    currentTrack,
                    this
                )
            )
        addCancellable(task)
        // Set after registration, so pollingCall always points to a task that cancellables also
        // holds.
        pollingCall = task
    }

    /** [domikLoginHelper] as the polling task reads it. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper
}
