/*
 * Checks that PaymentApiClient resends a failed request only when both the request's own
 * RetryPolicy and the error handler's answer allow it. A fake network counts its calls and answers
 * each one with a 500 response that has no body. The handler stub answers every error with one
 * fixed policy, and the serializer stub throws AssertionError on either call. Each case compares
 * the number of network calls and the error the request was rejected with.
 */
package app.payment.flow2

import app.json.EvaluationException
import app.json.Flows
import app.json.HttpRequest
import app.json.HttpResponse
import app.json.JsonItem
import app.json.Promise
import app.json.RequestExecutor
import app.json.Result2
import app.json.Serializer
import app.json.StringSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class PaymentApiClientRetryTest {

    private class ServerError : HttpResponse {
        override fun getStatusCode() = 500
        override fun getBody(): StringSource? = null
        override fun isSuccess() = false
    }

    private class CountingNetwork : RequestExecutor {
        var calls = 0
        override fun execute(httpRequest: HttpRequest): Promise<HttpResponse> {
            calls++
            return Flows.resolve(ServerError())
        }
    }

    /**
     * Error handler stub: parseError and createError return null, and handleError resolves every
     * error with the policy given at construction, which is the handler's half of the retry
     * decision.
     */
    private class Decision(private val policy: RetryPolicy) : ErrorHandler {
        override fun applyRetry(paymentError2: PaymentError2) = paymentError2
        override fun createError(jsonItem: JsonItem, i: Int): PaymentError2? = null
        override fun handleError(paymentError2: PaymentError2): Promise<RetryPolicy> = Flows.resolve(policy)
        override fun parseError(jsonItem: JsonItem): PaymentError2? = null
    }

    private object NoSerializer : Serializer {
        override fun deserialize(str: String): Result2<JsonItem> = throw AssertionError("no body to read")
        override fun serialize(jsonItem: JsonItem): Result2<String> = throw AssertionError("nothing to write")
    }

    /**
     * Sends one BindCardRequest with requestPolicy as the request's own allowance and decision as
     * the handler's answer. It waits up to five seconds for either outcome and returns the call
     * count with the rejection, which is null if the promise resolved.
     */
    private fun run(requestPolicy: RetryPolicy, decision: RetryPolicy): Pair<Int, EvaluationException?> {
        val network = CountingNetwork()
        var failure: EvaluationException? = null
        val settled = CountDownLatch(1)
        PaymentApiClient(network, NoSerializer, Decision(decision))
            .request<Any>(BindCardRequest(null, null, "4111111111111111", "12", "30", "123", 225), { it }, requestPolicy)
            .then({ settled.countDown() }, { failure = it; settled.countDown() })
        assertTrue(settled.await(5, TimeUnit.SECONDS))
        return network.calls to failure
    }

    @Test
    fun failedRequestIsResentOnceWhenTheHandlerAsksForARetry() {
        // Both sides allow one retry: the first 500 is resent and the second is not, so exactly
        // two calls are made and the final rejection is a PaymentError2.
        val (calls, failure) = run(RetryPolicy.retryOnce, RetryPolicy.retryOnce)
        assertEquals(2, calls)
        assertTrue(failure is PaymentError2)
    }

    @Test
    fun failedRequestIsNotResentWhenRetryIsRefusedOrTheRequestForbidsIt() {
        // The handler refuses the retry, so only the first call is made.
        assertEquals(1, run(RetryPolicy.retryOnce, RetryPolicy.noRetry).first)
        // Here the request forbids retries, so the handler's retryOnce is not followed: one call,
        // and still a PaymentError2 rejection.
        val (calls, failure) = run(RetryPolicy.noRetry, RetryPolicy.retryOnce)
        assertEquals(1, calls)
        assertTrue(failure is PaymentError2)
    }
}
