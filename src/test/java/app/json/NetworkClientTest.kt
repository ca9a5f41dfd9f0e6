/*
 * Runs PaymentApiClient against a local HTTP server to check the whole path a request takes.
 * HttpRequestImpl supplies the path, query, headers and params, and NetworkClient sends them
 * relative to the base URL. The reply's JSON goes to the test's parse function or is turned into a
 * PaymentError2. The server handler records what it saw into fields and replies with status and
 * answer, which each test sets before sending. send waits on a latch for the promise to settle, so
 * the assertions run after the exchange.
 */
package app.json

import android.app.Application
import app.payment.flow2.DefaultErrorProcessor
import app.payment.flow2.ErrorTrigger
import app.payment.flow2.PaymentApiClient
import app.payment.flow2.PaymentError2
import app.payment.flow2.PaymentErrorKind
import app.payment.flow2.RetryPolicy
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The payment backend client (PaymentApiClient) sending through NetworkClient and JsonSerializer
 * to a local server on a free port that answers as the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientTest {

    private lateinit var server: HttpServer
    private var status = 200
    private var answer = ""
    private var seenPath = ""
    private var seenQuery: String? = null
    private var seenHeader: String? = null
    private var seenBody = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port on the loopback address; the second 0 takes the
        // default backlog.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The root context matches every path, so the handler sees the request whatever path the
        // client builds.
        server.createContext("/") { exchange ->
            seenPath = exchange.requestURI.path
            seenQuery = exchange.requestURI.query
            seenHeader = exchange.requestHeaders.getFirst("X-Service-Token")
            seenBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length comes from the encoded bytes, so the reply has a fixed Content-Length; a
            // length of zero, as for an empty answer, makes the server send the body chunked
            // instead.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * The port parameter lets a test aim at a port whose server has already been stopped.
     */
    private fun client(port: Int = server.address.port) = PaymentApiClient(
        NetworkClient(URL("http://${InetAddress.getLoopbackAddress().hostAddress}:$port/api/"),
            NetworkConfig(false, null, emptyList<okhttp3.Interceptor>(), null, null), JsonSerializer()),
        JsonSerializer(),
        DefaultErrorProcessor(),
    )

    /**
     * The base URL ends in a slash, so the relative path check_payment resolves to
     * /api/check_payment. As the assertions below show, the third argument becomes the body, the
     * fourth the query and the fifth the headers.
     */
    private fun request(encoding: ContentFormat) = HttpRequestImpl(
        HttpMethod.post, "check_payment",
        JsonObject2().putString("purchase_token", "t-1").putInt("attempt", 2),
        JsonObject2().putString("lang", "ru"),
        JsonObject2().putString("X-Service-Token", "service"),
        FormatProvider { encoding },
    )

    /** Sends [request]; [parse] answers the value read from the reply's JSON as a Result2. */
    private fun <T> send(request: HttpRequest, parse: (JsonItem) -> Result2<*>): Pair<T?, EvaluationException?> {
        var value: T? = null
        var error: EvaluationException? = null
        val settled = CountDownLatch(1)
        client().request<T>(request, parse, RetryPolicy.noRetry)
            .then({ value = it; settled.countDown() }, { error = it; settled.countDown() })
        // A request that never settles fails here after ten seconds instead of hanging the test.
        assertTrue("request did not settle", settled.await(10, TimeUnit.SECONDS))
        return value to error
    }

    @Test
    fun answerIsParsedAndRequestCarriesPathQueryHeadersAndJsonBody() {
        answer = """{"status": "success", "amount": 150, "items": [true, null, 1.5]}"""
        val (value, error) = send<String>(request(ContentFormat.json)) { item ->
            Json.deserialize(item) {
                val map = it.asMap()
                map.getString("status") + ":" + map.getInt("amount") + ":" + Json.stringify(map.get("items"))
            }
        }

        assertEquals(null, error)
        assertEquals("success:150:[true, null, 1.5]", value)
        assertEquals("/api/check_payment", seenPath)
        assertEquals("lang=ru", seenQuery)
        assertEquals("service", seenHeader)
        // The body is parsed back rather than compared as text, so field order and spacing don't
        // matter.
        val body = JsonSerializer().deserialize(seenBody).value.asMap()
        assertEquals("t-1", body.getString("purchase_token"))
        assertEquals(2L, body.getInt("attempt"))
    }

    @Test
    fun urlEncodingSendsTheParamsAsAForm() {
        answer = """{"status": "success"}"""
        send<Any>(request(ContentFormat.url)) { Json.deserialize(it) { item -> item } }

        // In form encoding the params keep their insertion order, and the Long attempt prints as
        // 2.
        assertEquals("purchase_token=t-1&attempt=2", seenBody)
    }

    @Test
    fun errorStatusesAndBodiesBecomePaymentErrors() {
        // An error body of the card backend names the kind by its status code.
        status = 402
        answer = """{"status": "fail", "status_code": "not_enough_funds", "status_desc": "no money"}"""
        val (_, backendError) = send<Any>(request(ContentFormat.json)) { Json.deserialize(it) { item -> item } }
        // The cast fails the test if the error is not a PaymentError2.
        backendError as PaymentError2
        assertEquals(PaymentErrorKind.not_enough_funds, backendError.kind)
        assertEquals(ErrorTrigger.diehard, backendError.trigger)
        assertEquals(402, backendError.statusCode)

        // A success status whose body is not JSON cannot be read.
        status = 200
        answer = "<html>"
        val (_, unreadable) = send<Any>(request(ContentFormat.json)) { Json.deserialize(it) { item -> item } }
        unreadable as PaymentError2
        assertEquals(PaymentErrorKind.network, unreadable.kind)
        assertTrue(unreadable.message!!.startsWith("Unable to deserialize JSON object"))
    }

    @Test
    fun unreachableServerIsARetryableTransportFailure() {
        val port = server.address.port
        // With the server stopped nothing listens on the port, so the connection fails at the
        // transport before any reply.
        server.stop(0)
        var error: EvaluationException? = null
        val settled = CountDownLatch(1)
        client(port).request<Any>(request(ContentFormat.json), { Json.deserialize(it) { item -> item } }, RetryPolicy.noRetry)
            .then({ settled.countDown() }, { error = it; settled.countDown() })
        assertTrue(settled.await(10, TimeUnit.SECONDS))

        val failure = error as PaymentError2
        assertEquals(PaymentErrorKind.network, failure.kind)
        assertTrue(failure.retryable)
        assertTrue(failure.message!!.startsWith("Transport failure"))
    }
}
