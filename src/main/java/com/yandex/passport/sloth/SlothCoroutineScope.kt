/*
 * Gives a session a coroutine scope on the main dispatcher, backed by one job that is created on
 * first use. Closing the scope cancels that job, and the job's completion reports
 * SessionCloseEvent.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SlothCoroutineScope(
    private val dispatchers: CoroutineDispatchers,
    private val reporter: EventReporter
) : CoroutineScope, WebCaseHandle {

    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = dispatchers.main + getJob()

    /**
     * The job is kept after cancelling, so later launches in this scope start already cancelled.
     */
    override fun close() = getJob().cancel()

    // Lazily creates the job and reports when it completes.
    private fun getJob(): Job {
        return job ?: Job().apply {
            // The job is stored before the completion handler is attached, so every later call
            // returns this same job and only one handler is ever registered.
            job = this
            invokeOnCompletion {
                reporter.report(SlothEvent.SessionCloseEvent)
            }
        }
    }
}
