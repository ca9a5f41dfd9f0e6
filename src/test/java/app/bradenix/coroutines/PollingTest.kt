/*
 * Checks poll, which makes an asynchronous call again and again and gives each answer to a check
 * that returns done or retry. The Promise that poll returns settles with the answer the check
 * marked done, or else with an error. The settle helper blocks the test thread until that happens.
 * One test covers success after several retries. The other covers the four ways a poll stops: a
 * failing check, a failing call, a cancel flag that has been set, and a time limit.
 */
package app.bradenix.coroutines

import app.json.EvaluationException
import app.json.FixedBackoff
import app.json.FlagHolder
import app.json.Flows
import app.json.PollingOptions
import app.json.Promise
import app.json.ResolveState
import app.json.Result2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PollingTest {

    /**
     * settle registers both callbacks and waits on one latch that either callback counts down, so
     * the returned pair holds the value or the error. If the promise never settles within five
     * seconds, the assertion fails instead of the test hanging.
     */
    private fun <T> settle(promise: Promise<T>): Pair<T?, EvaluationException?> {
        var value: T? = null
        var error: EvaluationException? = null
        val settled = CountDownLatch(1)
        promise.then({ value = it; settled.countDown() }, { error = it; settled.countDown() })
        assertTrue("poll did not settle", settled.await(5, TimeUnit.SECONDS))
        return value to error
    }

    @Test
    fun pollsUntilTheCheckSaysDoneAndAnswersThatResponse() {
        var calls = 0
        // calls grows on each call, so the answers are status-1, status-2 and status-3. The check
        // retries on the first two and says done on status-3, so the promise settles with status-3
        // after exactly three calls.
        val (value, error) = settle(poll(
            { calls++; Flows.resolve("status-$calls") },
            { answer -> Result2<ResolveState>(if (answer == "status-3") ResolveState.done else ResolveState.retry, null) },
            PollingOptions(null, FixedBackoff(1), null, FlagHolder()),
        ))

        assertEquals(null, error)
        assertEquals("status-3", value)
        assertEquals(3, calls)
    }

    @Test
    fun failedCheckFailedCallCancellationAndTimeoutEachStopThePoll() {
        val checkError = EvaluationException("bad status", null)
        val (_, failedCheck) = settle(poll(
            { Flows.resolve(1) }, { Result2<ResolveState>(null, checkError) },
            PollingOptions(null, FixedBackoff(1), null, null),
        ))
        // poll fails with the check's own exception instance, not a wrapper around it.
        assertSame(checkError, failedCheck)

        val callError = EvaluationException("network", null)
        val (_, failedCall) = settle(poll(
            { Flows.reject<Int>(callError) }, { Result2<ResolveState>(ResolveState.done, null) },
            PollingOptions(null, FixedBackoff(1), null, null),
        ))
        assertSame(callError, failedCall)

        // A set flag stops the poll before its next call.
        val stop = FlagHolder()
        var calls = 0
        val (_, cancelled) = settle(poll(
            { calls++; stop.enabled = true; Flows.resolve(1) }, { Result2<ResolveState>(ResolveState.retry, null) },
            PollingOptions(null, FixedBackoff(1), null, stop),
        ))
        // The first call sets the flag, and the check asks for a retry, so poll fails with
        // PollingCancelledException before it makes a second call.
        assertTrue(cancelled is PollingCancelledException)
        assertEquals(1, calls)

        // The check always retries, so only the 50L limit in the options can end this poll, and it
        // ends with PollingTimeoutException.
        val (_, timedOut) = settle(poll(
            { Flows.resolve(1) }, { Result2<ResolveState>(ResolveState.retry, null) },
            PollingOptions(null, FixedBackoff(20), 50L, null),
        ))
        assertTrue(timedOut is PollingTimeoutException)
    }
}
