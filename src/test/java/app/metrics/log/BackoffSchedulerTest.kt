/*
 * Drives BackoffScheduler on Robolectric's main looper and uses idleFor to advance the paused
 * clock and see when the scheduled run fires. Each backoff(false) schedules a run with the current
 * delay and then grows currentDelay by ten percent, up to maxDelay. backoff(true) resets the delay
 * to resetDelay.
 */
package app.metrics.log

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackoffSchedulerTest {

    @Test
    fun theDelayGrowsTenPercentUpToTheCapAndARetryResetsIt() {
        var runs = 0
        val scheduler = BackoffScheduler { runs++ }

        scheduler.backoff(false)
        assertEquals(16_500L, scheduler.currentDelay)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_999))
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, runs) // ran after the 15 s delay it was given

        scheduler.backoff(false)
        // 16_500 grown by ten percent is 18_150.
        assertEquals(18_150L, scheduler.currentDelay)

        scheduler.currentDelay = 590_000L
        // 590_000 grown by ten percent would be 649_000, which the test expects to be cut to
        // maxDelay.
        scheduler.backoff(false)
        assertEquals(BackoffScheduler.maxDelay, scheduler.currentDelay)

        scheduler.cancel()
        scheduler.backoff(true)
        assertEquals(BackoffScheduler.resetDelay, scheduler.currentDelay)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000))
        assertEquals(2, runs) // the retry runs after 3 s
    }
}
