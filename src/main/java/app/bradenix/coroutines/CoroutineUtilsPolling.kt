@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.json.EvaluationException
import app.json.Flows
import app.json.PollingOptions
import app.json.Promise
import app.json.ResolveState
import app.json.Result2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// The helpers of CoroutineUtils for polling a pending operation's status.

private val pollingScheduler: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

/** Polling stopped because its cancellation flag was set. */
class PollingCancelledException : EvaluationException("Polling was cancelled", null)

/** Polling gave up: the status stayed pending past the timeout. */
class PollingTimeoutException(timeoutMillis: Long) : EvaluationException("Polling timed out after $timeoutMillis ms", null)

/**
 * Calls [call] and hands each answer to [check]: done resolves with that answer, retry polls again
 * after the backoff delay, a failed check rejects with its error, as does a failed call. A set
 * cancellation flag or an elapsed timeout rejects before the next call.
 */
fun <T> poll(call: () -> Promise<T>, check: (T) -> Result2<ResolveState>, options: PollingOptions): Promise<T> {
  val startedAt = System.currentTimeMillis()
  return Flows.promise { _, resolve, reject ->
    pollStep(call, check, options, startedAt, 0, { resolve(it) }, { reject(it) })
  }
}

private fun <T> pollStep(
  call: () -> Promise<T>,
  check: (T) -> Result2<ResolveState>,
  options: PollingOptions,
  startedAt: Long,
  attempt: Int,
  resolve: (T) -> Unit,
  reject: (EvaluationException) -> Unit,
) {
  if (options.cancellation?.enabled == true) {
    reject(PollingCancelledException())
    return
  }
  val timeout = options.timeoutMillis
  if (timeout != null && System.currentTimeMillis() - startedAt > timeout) {
    reject(PollingTimeoutException(timeout))
    return
  }
  val next: Promise<T> = try {
    call()
  } catch (e: EvaluationException) {
    reject(e)
    return
  }
  next.then({ value ->
    val result = check(value)
    when {
      result.isFailure -> reject(result.error)
      result.value == ResolveState.done -> resolve(value)
      else -> (options.scheduler ?: pollingScheduler).schedule(
        { pollStep(call, check, options, startedAt, attempt + 1, resolve, reject) },
        options.backoff.backoff(attempt),
        TimeUnit.MILLISECONDS,
      )
    }
    Unit
  }, { error ->
    reject(error)
    Unit
  })
}
