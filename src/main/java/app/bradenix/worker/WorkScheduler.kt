/*
 * Converts a ScheduleRequest and an input map into a WorkManager one-time work request and
 * enqueues it. The WorkManager instance is resolved lazily but is first touched in init, so
 * constructing the scheduler already obtains it and prunes old work. The delay, constraints and
 * backoff settings are applied only when present in the request.
 */
package app.bradenix.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.Logger
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

class WorkScheduler(
    context: Context,
) {
    /**
     * WorkManager.getInstance needs a context, so the instance is resolved on first use rather
     * than at declaration.
     */
    private val workManager by lazy { WorkManager.getInstance(context) }

    init {
        // This first access forces the lazy instance, and pruneWork then clears records of
        // finished work.
        workManager.pruneWork()
    }

    fun enqueue(request: ScheduleRequest, inputData: Map<String, Any?>) {
        val workerRequest = OneTimeWorkRequest.Builder(request.clazz).apply {
            request.tag?.let(::addTag)
            request.delay.run {
                // A zero or negative delay leaves the request without an initial delay.
                if (value > 0L) {
                    val delayInMillis = timeUnit.toMillis(value)
                    setInitialDelay(delayInMillis, TimeUnit.MILLISECONDS)
                    // A failed check throws IllegalArgumentException before build, so nothing is
                    // enqueued. For example, Long.MAX_VALUE days saturates to Long.MAX_VALUE
                    // milliseconds in toMillis and fails.
                    require(Long.MAX_VALUE - System.currentTimeMillis() > delayInMillis) { "The given initial delay is too large and will cause an overflow!" }
                }
            }
            request.constraints?.let { setConstraints(it) }
            request.retryStrategy?.let { strategy ->
                setBackoffCriteria(
                    when (strategy.policy) {
                        ScheduleRequest.BackoffPolicy.LINEAR -> BackoffPolicy.LINEAR
                        ScheduleRequest.BackoffPolicy.EXPONENTIAL -> BackoffPolicy.EXPONENTIAL
                    },
                    strategy.timeUnit.toMillis(strategy.delayValue).let {
                        // For example, 2 SECONDS becomes 2000 ms, which is below
                        // MIN_BACKOFF_MILLIS, so a warning is logged and the minimum is used
                        // instead.
                        if (it > WorkRequest.MAX_BACKOFF_MILLIS) {
                            Logger.get().warning("WorkSpec", "Backoff delay duration exceeds maximum value")
                            WorkRequest.MAX_BACKOFF_MILLIS
                        } else if (it < WorkRequest.MIN_BACKOFF_MILLIS) {
                            Logger.get().warning("WorkSpec", "Backoff delay duration less than minimum value")
                            WorkRequest.MIN_BACKOFF_MILLIS
                        } else {
                            it
                        }
                    },
                    TimeUnit.MILLISECONDS,
                )
            }
            // Every map entry is copied into Data, so each value must be of a type Data accepts.
            setInputData(Data.Builder()
                .putAll(inputData)
                .build())
        }.build()

        workManager.enqueue(listOf(workerRequest))
    }
}
