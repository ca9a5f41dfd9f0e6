/*
 * Checks how SbpRedirectHandler treats successive check_payment answers under both ResolveStrategy
 * values. observePayment returns a result whose value is retry or done, or else a failure. Every
 * handler is built with a callback that records each form URL it hands out. fetchPayment is the
 * promise-returning check of a payment's final status.
 */
package app.payment.flow2

import android.app.Application
import app.json.EvaluationException
import app.json.ResolveState
import app.json.StringSource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each check_payment answer of an SBP payment decides whether its polling goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SbpRedirectHandlerTest {

    /**
     * Builds a check_payment reply with only the status and the form URL set; every other field is
     * null.
     */
    private fun answer(status: String, formUrl: String? = null) = PaymentResult2(status, null, null, null, formUrl, null, null)

    /**
     * The callback appends each handed-out URL to forms, so the list shows which URLs were passed
     * on and how many times.
     */
    private fun handler(strategy: ResolveStrategy, forms: MutableList<String>) =
        SbpRedirectHandler(strategy) { source: StringSource -> forms.add(source.asString()); Unit }

    @Test
    fun formUrlIsHandedOutOnceAndTheStrategyDecidesWhenPollingEnds() {
        val forms = mutableListOf<String>()
        val onUrl = handler(ResolveStrategy.resolveOnSbpUrl, forms)
        assertEquals(ResolveState.retry, onUrl.observePayment(answer("wait_for_notification")).value)
        // Under resolveOnSbpUrl, the first answer that carries a form URL ends polling at once,
        // and that URL is handed out exactly once.
        assertEquals(ResolveState.done, onUrl.observePayment(answer("wait_for_notification", "https://qr.nspk.example/pay")).value)
        assertEquals(listOf("https://qr.nspk.example/pay"), forms)

        val onSuccess = handler(ResolveStrategy.resolveOnSuccess, forms)
        // Under resolveOnSuccess, the same URL arriving twice keeps polling going, and only status
        // success ends it. forms grows from one entry to two, so the repeated URL is passed on a
        // single time.
        assertEquals(ResolveState.retry, onSuccess.observePayment(answer("wait_for_notification", "https://qr.nspk.example/2")).value)
        assertEquals(ResolveState.retry, onSuccess.observePayment(answer("wait_for_notification", "https://qr.nspk.example/2")).value)
        assertEquals(ResolveState.done, onSuccess.observePayment(answer("success")).value)
        assertEquals(2, forms.size)
    }

    @Test
    fun unusableUrlAndOtherStatusesFail() {
        val forms = mutableListOf<String>()
        // The URL contains spaces and cannot be used: the result is an internal_error failure, and
        // nothing reaches the callback.
        val badUrl = handler(ResolveStrategy.resolveOnSbpUrl, forms).observePayment(answer("wait_for_notification", "https://bad host/ pay"))
        assertTrue(badUrl.isFailure)
        assertEquals(PaymentErrorKind.internal_error, (badUrl.error as PaymentError2).kind)
        assertTrue(forms.isEmpty())

        val failed = handler(ResolveStrategy.resolveOnSbpUrl, forms).observePayment(answer("fail"))
        assertTrue(failed.error.message!!.contains("Unexpected payment status: fail"))

        // fetchPayment: wait_for_notification counts as paid only for resolveOnSbpUrl.
        var rejected: EvaluationException? = null
        val settled = CountDownLatch(1)
        // Under resolveOnSuccess a wait_for_notification status rejects the promise instead of
        // resolving it.
        handler(ResolveStrategy.resolveOnSuccess, forms).fetchPayment(answer("wait_for_notification"))
            .then({ settled.countDown() }, { rejected = it; settled.countDown() })
        assertTrue(settled.await(5, TimeUnit.SECONDS))
        assertTrue(rejected!!.message!!.contains("Payment failed with status: wait_for_notification"))
    }
}
