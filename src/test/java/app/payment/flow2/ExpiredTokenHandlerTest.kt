/*
 * Checks ExpiredTokenHandler, which builds mobile backend errors from failed reply bodies and
 * decides on retries. createError reads code and req_id from the body, and a code of 401 becomes
 * authorization_expired_token. For that kind, handleError calls the refresh function and allows
 * one retry only if the refresh resolves true. applyRetry tags foreign errors with the
 * mobile_backend trigger and leaves the handler's own errors untouched.
 */
package app.payment.flow2

import android.app.Application
import app.json.EvaluationException
import app.json.Flows
import app.json.JsonSerializer
import app.json.Promise
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mobile backend's error handling: an expired token is refreshed once, other errors are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiredTokenHandlerTest {

    private fun <T> await(promise: Promise<T>): T {
        var value: T? = null
        var error: EvaluationException? = null
        val settled = CountDownLatch(1)
        promise.then({ value = it; settled.countDown() }, { error = it; settled.countDown() })
        assertTrue(settled.await(5, TimeUnit.SECONDS))
        // A rejection is rethrown, so an unexpected error fails the test with its cause.
        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun body(text: String) = JsonSerializer().deserialize(text).value

    @Test
    fun expiredTokenIsRefreshedAndRetriedOnceOtherErrorsAreNot() {
        var refreshes = 0
        // The refresh counts its calls and always reports success.
        val handler = ExpiredTokenHandler { refreshes++; Flows.resolve(true) }

        val expired = handler.createError(body("""{"status": "fail", "code": 401, "req_id": "r-1", "message": "token expired"}"""), 401)!!
        assertTrue(expired is MobileBackendError)
        assertEquals(PaymentErrorKind.authorization_expired_token, expired.kind)
        assertEquals(ErrorTrigger.mobile_backend, expired.trigger)
        assertEquals(RetryPolicy.retryOnce, await(handler.handleError(expired)))
        assertEquals(1, refreshes)

        val other = handler.createError(body("""{"status": "fail", "code": 500, "req_id": "r-2"}"""), 500)!!
        // A code of 500 gives the unknown kind, and handleError allows no retry without calling
        // the refresh.
        assertEquals(PaymentErrorKind.unknown, other.kind)
        assertEquals(RetryPolicy.noRetry, await(handler.handleError(other)))
        assertEquals(1, refreshes)

        // A refresh that fails allows no retry.
        val failedRefresh = ExpiredTokenHandler { Flows.resolve(false) }
        assertEquals(RetryPolicy.noRetry, await(failedRefresh.handleError(expired)))
    }

    @Test
    fun bodiesThatAreNotBackendErrorsGiveNoErrorAndForeignErrorsAreRetagged() {
        val handler = ExpiredTokenHandler { Flows.resolve(true) }
        // A body with status fail but no code or req_id is not a backend error, so createError
        // answers null.
        assertNull(handler.createError(body("""{"status": "fail"}"""), 400))

        val transport = PaymentError2.ofTransportFailure(EvaluationException("reset", null))
        assertEquals(ErrorTrigger.mobile_backend, handler.applyRetry(transport).trigger)
        val backend = handler.createError(body("""{"status": "fail", "code": 401, "req_id": "r-3"}"""), 401)!!
        // An error the handler made itself comes back as the same instance.
        assertSame(backend, handler.applyRetry(backend))
    }
}
