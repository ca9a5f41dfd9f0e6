/*
 * Runs legacy tasks through MainThreadTask and checks what reaches the callbacks and on which
 * thread. awaitDelivery wraps a task so that a latch opens once its call ends, and waits on that
 * latch. It can then cancel, and drains the main looper so that posted callbacks run. It returns
 * whatever value or error was delivered.
 */
package com.yandex.passport.legacy.async

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskRunnerTest {

    private fun <T> awaitDelivery(task: Task<T>, cancel: Boolean = false): Pair<T?, Throwable?> {
        var result: T? = null
        var error: Throwable? = null
        var thread: Thread? = null
        val ran = CountDownLatch(1)
        val gated = object : Task<T>() {
            // The finally block opens the latch even when the task throws, so the failure case
            // does not wait out the full timeout.
            override fun call(): T = try { task.call() } finally { ran.countDown() }
        }
        val handle = MainThreadTask(gated).runAsync(
            { result = it; thread = Thread.currentThread() },
            { error = it; thread = Thread.currentThread() },
        )
        // Waits at most 5 seconds for the background call; the return value is ignored, so a
        // timeout only shows up as missing results.
        ran.await(5, TimeUnit.SECONDS)
        if (cancel) handle.cancel()
        // The short sleep gives the background side time to post its result after call returns;
        // idling before the post arrives would run nothing.
        Thread.sleep(50)
        // Robolectric's main looper runs queued work only when asked; idle runs the posted
        // callbacks here, on the test thread that counts as the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // The thread is checked only when a callback ran, since the cancel test expects no
        // delivery at all.
        if (thread != null) assertSame(Looper.getMainLooper().thread, thread)
        return result to error
    }

    @Test
    fun valueAndFailureReachTheMainThread() {
        // Both sources yield "21"; the function parses "21" to 21 and doubles it, so the expected
        // value is 42 with no error.
        val mapped = MapTask(Task.fromCallable { "21" }, Task.fromCallable { "21" }, Function<Int, String> { it.toInt() * 2 })
        assertEquals(42 to null, awaitDelivery(mapped))

        val failure = IllegalStateException("boom")
        val (value, error) = awaitDelivery(Task.fromCallable(Callable<String> { throw failure }))
        assertNull(value)
        assertSame(failure, error)
    }

    @Test
    fun cancelledRunDeliversNothing() {
        // The cancel happens after the call has finished but before the looper runs, so neither
        // the value nor the error callback may fire.
        assertEquals(null to null, awaitDelivery(Task.fromCallable { "late" }, cancel = true))
    }
}
