/*
 * Tests RetryingUseCase over a Flaky use case that fails with a queued list of errors and counts
 * its calls. With maxRetries of 2, an execute makes at most three calls. It returns the first
 * success, ends with the last error once retries run out, or stops at once when shouldRetry
 * rejects the error.
 */
package com.yandex.passport.common.domain

import app.usecase.ResultUseCase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RetryingUseCaseTest {

    /** Fails with the given errors in turn, then succeeds; counts the calls. */
    private class Flaky(private val errors: List<Throwable>) : ResultUseCase<Unit, String>(Dispatchers.Unconfined) {
        var calls = 0
        override suspend fun doExecute(params: Unit): Result<String> {
            val error = errors.getOrNull(calls++)
            return if (error != null) Result.failure(error) else Result.success("done")
        }
    }

    private class Retrying(wrapped: Flaky, private val retryOn: (Throwable) -> Boolean = { true }) :
        RetryingUseCase<Unit, String>(Dispatchers.Unconfined, wrapped) {
        // A 1 ms delay keeps the waits between attempts short.
        override val retryDelayMillis: Long = 1
        override val maxRetries: Int = 2
        override fun shouldRetry(throwable: Throwable): Boolean = retryOn(throwable)
    }

    @Test
    fun retriesUntilSuccess() = runBlocking {
        val flaky = Flaky(listOf(IOException(), IOException()))
        assertEquals("done", Retrying(flaky).execute(Unit).getOrThrow())
        // Two failures, then success on the third call.
        assertEquals(3, flaky.calls)
    }

    @Test
    fun givesUpAfterMaxRetriesWithTheLastError() = runBlocking {
        val last = IOException("third")
        val flaky = Flaky(listOf(IOException(), IOException(), last))
        assertEquals(last, Retrying(flaky).execute(Unit).exceptionOrNull())
        // The third error ends the run because no retries remain, and that exact instance is
        // returned rather than an earlier one.
        assertEquals(3, flaky.calls)
    }

    @Test
    fun errorThatShouldNotBeRetriedReturnsAtOnce() = runBlocking {
        val flaky = Flaky(listOf(IllegalStateException()))
        val result = Retrying(flaky) { it is IOException }.execute(Unit)
        assertTrue(result.exceptionOrNull() is IllegalStateException)
        // shouldRetry is false for IllegalStateException, so the first failure is final.
        assertEquals(1, flaky.calls)
    }
}
