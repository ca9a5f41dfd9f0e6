/*
 * Describes a one-off background job by its worker class, optional tag, initial delay, constraints
 * and retry strategy, which WorkScheduler.enqueue turns into a WorkManager request. Instances are
 * assembled through create, which runs a configuration block on a fresh Builder and fills in
 * defaults.
 */
package app.bradenix.worker

import androidx.work.Constraints
import androidx.work.ListenableWorker
import java.util.concurrent.TimeUnit

class ScheduleRequest(
    val tag: String?,
    val delay: Delay,
    val clazz: Class<out ListenableWorker>,
    val constraints: Constraints?,
    val retryStrategy: RetryStrategy?,
) {
    /**
     * The delay is kept in its own unit and only converted to milliseconds when the request is
     * enqueued.
     */
    class Delay(val value: Long, val timeUnit: TimeUnit)

    /**
     * WorkScheduler.enqueue converts delayValue in timeUnit to milliseconds and clamps it to
     * WorkManager's backoff bounds.
     */
    data class RetryStrategy(val policy: BackoffPolicy, val delayValue: Long, val timeUnit: TimeUnit)

    /**
     * Every field starts as null, so a block that sets nothing leaves workerClass unset and makes
     * create fail.
     */
    internal class Builder {
        var tag: String? = null
        var delay: Delay? = null
        var workerClass: Class<out ListenableWorker>? = null
        var constraints: Constraints? = null
        var retryStrategy: RetryStrategy? = null
    }

    companion object {
        /**
         * Builds a request from the fields the block sets; workerClass is required, a missing
         * delay means none.
         */
        internal fun create(block: Builder.() -> Unit): ScheduleRequest {
            // Each call gets its own builder, so separate create calls never share settings.
            val builder = Builder().apply(block)
            return ScheduleRequest(
                tag = builder.tag,
                delay = builder.delay ?: Delay(0L, TimeUnit.MILLISECONDS),
                clazz = requireNotNull(builder.workerClass) { "workerClass must be set" },
                constraints = builder.constraints,
                retryStrategy = builder.retryStrategy,
            )
        }
    }

    /**
     * Each value maps one-to-one onto WorkManager's BackoffPolicy in WorkScheduler.enqueue.
     */
    enum class BackoffPolicy {
        LINEAR, EXPONENTIAL
    }
}
