/*
 * Checks RetryingRequest.send, which posts the payload through a Transport with a
 * PushReportRunnable's radius held at 1 and maps the Response to a result. RecordingTransport
 * notes the radius at the moment post runs, so the test sees the value during the call and not
 * only after it.
 */
package app.network.http

import app.network.api.Response
import app.network.api.Transport
import app.report.PushReportRunnable
import app.util.lack_bouncing
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RetryingRequestTest {

    private class RecordingTransport(private val answer: () -> Response) : Transport {
        var radiusSeen = -1
        var policy: PushReportRunnable? = null
        override fun post(url: String, payload: String): Response {
            radiusSeen = policy?.radius ?: -1
            return answer()
        }
    }

    @Test
    fun sendForcesRadiusOneAndRestoresItEvenWhenPostingFails() {
        val policy = PushReportRunnable().apply { radius = 3 }
        val transport = RecordingTransport { Response(204) }
        transport.policy = policy

        val result = RetryingRequest("https://example.org/log", "{}", transport, policy).send()

        assertEquals(1, transport.radiusSeen)
        assertEquals(3, policy.radius)
        assertEquals(204, result.httpCode)

        val failing = RecordingTransport { throw IOException("offline") }
        failing.policy = policy
        try {
            RetryingRequest("https://example.org/log", "{}", failing, policy).send()
            fail("the IOException must reach the caller")
        } catch (expected: IOException) {
        }
        // The radius was 1 during the failing post, and it is back to 3 after the exception left
        // send.
        assertEquals(1, failing.radiusSeen)
        assertEquals(3, policy.radius)
    }

    @Test
    fun aTransportErrorBecomesAnErrorResultAndAnyCodePassesThrough() {
        val cause = IOException("reset")
        // A null policy is accepted, and an error in the Response becomes an ErrorResult holding
        // the same exception.
        val error = RetryingRequest("u", "p", RecordingTransport { Response(error = cause) }, null).send()
        assertTrue(error is lack_bouncing.ErrorResult)
        assertSame(cause, (error as lack_bouncing.ErrorResult).error)

        assertEquals(-1, RetryingRequest("u", "p", RecordingTransport { Response() }, null).send().httpCode)
        // A second argument that is not a Throwable is no error, so the code 500 passes through,
        // and a bare Response gives -1.
        assertEquals(500, RetryingRequest("u", "p", RecordingTransport { Response(500, "not a throwable") }, null).send().httpCode)
    }
}
