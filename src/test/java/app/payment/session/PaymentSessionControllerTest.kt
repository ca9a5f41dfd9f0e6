/*
 * Exercises PaymentSessionController through its public callback API against a local payment
 * backend held by a JUnit rule. A payment is started with a purchase token and confirmed with a
 * saved or a new card. The controller is then given the CVN or card data the confirm step waits
 * for. The outcome depends on whether the backend has marked the purchase paid. Callbacks arrive
 * through the Robolectric main looper, so every wait keeps idling it until an answer comes or
 * fifteen seconds pass.
 */
package app.payment.session

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.app.Application
import android.os.Looper
import app.payment.PaymentApi
import app.payment.flow2.BankKind
import app.payment.flow2.CardInfo
import app.sdk.reflect.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.Bank
import payment.model.CardBrand
import payment.model.PaymentError
import payment.model.PaymentSource
import payment.model.PaymentToken2
import payment.model.ProcessingStatus
import payment.model.Result
import payment.model.ValueString

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSessionControllerTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    /**
     * Each test gets a fresh controller from the rule's kit factory, so no session carries over
     * between tests. The cast holds only if the factory returns this class.
     */
    private fun kit(): PaymentSessionController {
        return paymentBackend.kitFactory().create(RuntimeEnvironment.getApplication(), null) as PaymentSessionController
    }

    /**
     * Records whichever callback fires. done becomes true once either field is set, so a success
     * carrying a null value would not count as an answer.
     */
    private class Outcome<T> : ResultCallback<T, PaymentError> {
        var value: T? = null
        var error: PaymentError? = null
        override fun onSuccess(value: T) { this.value = value }
        override fun onError(error: PaymentError) { this.error = error }
        val done get() = value != null || error != null
    }

    /**
     * Idles the main looper in rounds and sleeps between them, so that work on other threads can
     * post its result before the next round.
     */
    private fun await(outcome: Outcome<*>) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", outcome.done)
    }

    /**
     * Starts a payment for the purchase token and returns its session, failing the test if
     * startPayment reports an error.
     */
    private fun startedSession(controller: PaymentSessionController): PaymentApi.PaymentSession {
        val started = Outcome<PaymentApi.PaymentSession>()
        controller.startPayment(PaymentToken2("purchase"), null, false, started)
        await(started)
        assertNull(started.error)
        return started.value!!
    }

    @Test
    fun savedCardPaymentIsRefusedWhileTheBackendLeavesItUnpaid() {
        val controller = kit()
        val session = startedSession(controller)
        val card = PaymentSource.Card(ValueString("card-x1234"), CardBrand.values()[0], "510000****1234", Bank.values()[0], null, emptyList())
        val paid = Outcome<ProcessingStatus>()
        // confirm only starts the payment, which proceeds once setCvn supplies the code; that is
        // why the CVN is set after confirm.
        session.confirm(card, "payer@example.com", paid)
        controller.setCvn("123")
        await(paid)
        // The backend has not marked this purchase paid, so the payment ends with an error and no
        // status.
        assertNull(paid.value)
        assertNotNull(paid.error)
    }

    @Test
    fun newCardPaymentEndsWhenTheCardIsGivenAndIsRefusedUnpaid() {
        val controller = kit()
        val session = startedSession(controller)
        val paid = Outcome<ProcessingStatus>()
        session.confirm(PaymentSource.NewCard.INSTANCE, "payer@example.com", paid)
        controller.setCard(CardInfo("4111111111111111", "12", "30", "123", false, BankKind.UnknownBank))
        await(paid)
        assertNull(paid.value)
        assertNotNull(paid.error)
    }

    @Test
    fun paymentTheBackendMarksPaidSucceeds() {
        val controller = kit()
        val session = startedSession(controller)
        // Marking the session's purchase as paid before confirming is what turns the same
        // saved-card steps into SUCCESS.
        paymentBackend.backend.markPaid(paymentBackend.backend.lastPurchaseToken())
        val card = PaymentSource.Card(ValueString("card-x1234"), CardBrand.values()[0], "510000****1234", Bank.values()[0], null, emptyList())
        val paid = Outcome<ProcessingStatus>()
        session.confirm(card, "payer@example.com", paid)
        controller.setCvn("123")
        await(paid)
        assertEquals(ProcessingStatus.SUCCESS, paid.value)
    }

    @Test
    fun methodsListTheAccountsCardsButNotGooglePayWhileTheWalletIsNotReady() {
        val card = paymentBackend.backend.addCard(LocalPaymentBackendRule.ACCOUNT_TOKEN, "4111111111111111")
        val controller = kit()
        var methods: Result<List<PaymentSource>>? = null
        // The methods are loaded blocking, while the wallet answers on the main thread.
        val load = Thread { methods = controller.getMethods() }.apply { start() }
        val deadline = System.currentTimeMillis() + 15_000
        while (load.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            load.join(10)
        }
        // The backend offers Google Pay, but the wallet is not ready to pay.
        val listed = (methods as Result.Success).value
        // Only the card added to the account before the controller was created is listed.
        assertEquals(listOf(card), listed.filterIsInstance<PaymentSource.Card>().map { it.id.value })
        assertFalse(listed.any { it is PaymentSource.GooglePay })
    }

    @Test
    fun secondPaymentIsRefusedWhileOneRuns() {
        val controller = kit()
        startedSession(controller)
        val second = Outcome<PaymentApi.PaymentSession>()
        // The first session is still running, so the refusal is checked at once, without idling
        // the looper.
        controller.startPayment(PaymentToken2("purchase"), null, false, second)
        assertNotNull(second.error)
    }
}
