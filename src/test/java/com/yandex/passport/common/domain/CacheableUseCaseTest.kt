/*
 * Tests CacheableUseCase by wrapping a counting use case whose answers embed the call number, so
 * each result shows whether it came from the cache or from a fresh call. Values are cached per
 * parameter for the ttl, and failures are retried but never stored.
 */
package com.yandex.passport.common.domain

import app.time.Duration
import app.usecase.ResultUseCase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheableUseCaseTest {

    /** Fails with the given errors in turn, then answers with the number of its call. */
    private class Counting(private val errors: List<Throwable> = emptyList()) : ResultUseCase<String, String>(Dispatchers.Unconfined) {
        var calls = 0
        override suspend fun doExecute(params: String): Result<String> {
            // calls++ reads errors[calls] before incrementing, so the success text carries the new
            // count. After three queued errors, the fourth call finds none and answers a#4.
            val error = errors.getOrNull(calls++)
            return if (error != null) Result.failure(error) else Result.success("$params#$calls")
        }
    }

    private class Cached(wrapped: Counting, ttlMillis: Long) : CacheableUseCase<String, String>(Dispatchers.Unconfined, wrapped) {
        override val cachePolicy: CachePolicy = CachePolicy.CONSTANT
        override val ttl = Duration(ttlMillis)
        /**
         * Two retries mean up to three wrapped calls per execute, which the failure test checks.
         */
        override val retryCount: Int = 2
        override val retryDelayMillis: Long = 1
    }

    @Test
    fun keepsAValueForItsParametersWhileItLives() = runBlocking {
        val counting = Counting()
        val cached = Cached(counting, ttlMillis = 60_000)

        assertEquals("a#1", cached.execute("a").getOrThrow())
        assertEquals("a#1", cached.execute("a").getOrThrow())
        // A new parameter misses the cache and makes the second wrapped call.
        assertEquals("b#2", cached.execute("b").getOrThrow())
        assertEquals(2, counting.calls)

        // A zero ttl makes the first value stale at once, so the second execute calls the wrapped
        // use case again and gets a#2.
        val expired = Cached(Counting(), ttlMillis = 0)
        expired.execute("a")
        assertEquals("a#2", expired.execute("a").getOrThrow())
    }

    @Test
    fun retriesAFailureAndKeepsNoFailure() = runBlocking {
        val counting = Counting(listOf(IOException("1"), IOException("2"), IOException("3")))
        val cached = Cached(counting, ttlMillis = 60_000)

        assertTrue(cached.execute("a").exceptionOrNull() is IOException)
        // One call plus two retries use up all three queued errors.
        assertEquals(3, counting.calls)
        // The failure was not cached, so this execute reaches the wrapped use case again, which
        // succeeds on its fourth call.
        assertEquals("a#4", cached.execute("a").getOrThrow())
    }
}
