/*
 * Drives UploadResultHandler with made-up upload answers and checks which staged log each answer
 * leaves behind and how the session's backoff delay moves. The client and the uploader run on
 * executors that drop every task, so no request is ever sent. The answer helper plays a finished
 * upload: it marks the upload running and in progress, hands the handler a message, then checks
 * that both flags are cleared.
 */
package pulse.battery

import android.app.Application
import android.os.Message
import app.metrics.log.BackoffScheduler
import app.metrics.log.LogStore
import app.metrics.log.LogStreams
import app.metrics.log.UploadCallback
import app.metrics.log.UploadSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadResultHandlerTest {

    private val initial = LogStore(10)
    private val ongoing = LogStore(10)
    /**
     * Two log stores, initial and ongoing, feed one session through LogStreams; the answers below
     * show which of them gives up its staged log.
     */
    private val session = UploadSession(PulseClient(Executor { }, "http://localhost/upload"), LogStreams(initial, ongoing))
    private val uploader = PulseClient.Uploader(Executor { }, "http://localhost/upload", "application/octet-stream", "X-Hash", UploadCallback(session))

    private fun answer(code: Int) {
        uploader.running = true
        session.uploadInProgress = true
        // Message.obtain puts the status code in arg1, with what and arg2 left at 0.
        UploadResultHandler(uploader).handleMessage(Message.obtain(null, 0, code, 0))
        assertFalse(uploader.running)
        assertFalse(session.uploadInProgress)
    }

    private fun stage(store: LogStore, size: Int) {
        store.storeLog(ByteArray(size))
        // Each log is staged right after it is stored, so the handler always has a staged log to
        // keep or drop.
        store.stageNextLog()
    }

    @Test
    fun theStagedLogIsDroppedOnSuccessOrABadRequestAndKeptForOtherFailures() {
        stage(ongoing, 10)
        answer(500)
        assertTrue(ongoing.hasStagedLog()) // kept for retry
        assertEquals(16_500L, session.scheduler.currentDelay) // unhealthy: the delay grows

        answer(400)
        assertFalse(ongoing.hasUnsentLogs()) // a bad request is not retried
        assertEquals(BackoffScheduler.resetDelay, session.scheduler.currentDelay) // 400 counts as healthy

        stage(initial, 10)
        stage(ongoing, 10)
        // With a staged log in both stores, one 200 drops only the initial store's log, leaving
        // the ongoing one for a later answer.
        answer(200)
        assertFalse(initial.hasUnsentLogs()) // the initial log goes first
        assertTrue(ongoing.hasUnsentLogs())

        stage(ongoing, 102_401)
        // A failed answer normally keeps the log, as with 500 above; at 102_401 bytes it is
        // dropped instead, leaving one log in the ongoing store.
        answer(-1)
        assertEquals(1, ongoing.logs.size) // too big to retry: dropped
    }
}
