/*
 * Checks the Promise combinators from Flows. It covers how values pass through map, flatMap and
 * then, and how a rejection skips mapping until recover or recoverWith. It also covers how
 * exceptions thrown in a step or an executor become rejections, and how all collects results. Both
 * helpers block on a latch, so each assertion sees a settled promise.
 */
package app.json

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PromiseTest {

    /** Waits for [promise] to settle: its value, or its error thrown. */
    private fun <V> await(promise: Promise<V>): V {
        val latch = CountDownLatch(1)
        var value: Any? = null
        var error: EvaluationException? = null
        promise.then({ value = it; latch.countDown() }, { error = it; latch.countDown() })
        assertTrue("promise did not settle", latch.await(5, TimeUnit.SECONDS))
        // A rejection is rethrown, which lets awaitError catch it and makes a plain await fail the
        // test.
        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    private fun awaitError(promise: Promise<*>): EvaluationException =
        try {
            await(promise)
            // AssertionError is not an EvaluationException, so it passes through the catch and
            // fails the test.
            throw AssertionError("expected a rejection")
        } catch (e: EvaluationException) {
            e
        }

    @Test
    fun valuesFlowThroughMapFlatMapAndThen() {
        val promise = Flows.resolve(2)
            .map { it * 3 }
            .flatMap { Flows.resolve(it + 1) }
            // then follows a promise that its function returns, and maps a plain value
            .then<Any> { Flows.resolve((it as Int) * 10) }
            .then<Any> { (it as Int) + 1 }

        // 2 times 3 is 6 and plus 1 is 7. The returned promise gives 70, and the last step adds 1
        // for 71.
        assertEquals(71, await(promise))
    }

    @Test
    fun anErrorSkipsMappingUntilItIsRecovered() {
        val error = EvaluationException("boom", null)
        var mapped = false
        val failed = Flows.reject<Int>(error).map { mapped = true; it }

        assertSame(error, awaitError(failed))
        assertEquals(-1, await(failed.recover { -1 }))
        assertEquals(5, await(failed.recoverWith { Flows.resolve(5) }))
        assertFalse(mapped)
    }

    @Test
    fun aThrowingStepOrExecutorRejectsThePromise() {
        val fromMap = Flows.resolve(1).map<Int> { throw IllegalStateException("in map") }
        assertEquals("in map", awaitError(fromMap).message)

        val fromExecutor = Flows.promise<Int> { _, _, _ -> throw IllegalArgumentException("in executor") }
        // An executor's exception arrives wrapped, as the cause, while one thrown in map keeps its
        // own message on the rejection.
        assertEquals("in executor", awaitError(fromExecutor).cause?.message)

        val settler = DefaultSettler<String>(Flows.DEFAULT_EXECUTOR)
        settler.resolve("settled")
        assertEquals("settled", await(settler.promise))
    }

    @Test
    fun allKeepsInputOrderAndRejectsWithAFailure() {
        val slow = Flows.promise<Any> { _, resolve, _ ->
            Thread.sleep(100)
            resolve("first")
        }
        // The slow input settles last, yet its value stays first.
        assertEquals(listOf("first", "second"), await(Flows.all(listOf(slow, Flows.resolve("second")))))

        val error = EvaluationException("failed input", null)
        assertSame(error, awaitError(Flows.all(listOf(Flows.resolve("a"), Flows.reject<Any>(error)))))
    }
}
