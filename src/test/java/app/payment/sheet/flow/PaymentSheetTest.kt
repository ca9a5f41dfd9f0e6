/*
 * Drives PaymentFlowFragment inside a Robolectric activity that implements its Callbacks, with a
 * PaymentProcessor built over the kit from the backend rule. The sheet is attached with commitNow.
 * The test then idles the main looper until the host has recorded either an add-card request or an
 * error, and checks which one came and with what value. The web host rule is set up once for the
 * whole class, while the backend rule is set up for each test.
 */
package app.payment.sheet.flow

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.payment.PaymentApi
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.PaymentPollingHolder
import app.payment.flow.PaymentProcessor
import com.eldador.LocalWebHostRule
import com.eldador.R
import com.eldador.RidaApplication
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.Bank
import payment.model.CardBrand
import payment.model.PaymentError
import payment.model.PaymentSource
import payment.model.PaymentToken
import payment.model.PersonalInfo
import payment.model.ValueString
import sbp.bank.selection.operation.SbpOperation

/**
 * The payment sheet over the payment backend stand-in: it loads the payment's session and, as the
 * stand-in lists no saved methods, hands the payer to adding a card; a preferred method the session
 * does not list ends in paymentMethodNotFound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class PaymentSheetTest {

    /**
     * A ClassRule must be a static field, and JvmField on the companion property makes it one.
     */
    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    /** A host of the sheet that records what the sheet asks of it. */
    class Host : AppCompatActivity(), PaymentFlowFragment.Callbacks {
        /**
         * lateinit: reading it before openSheet assigns it throws, and getPaymentProcessor returns
         * it to the sheet.
         */
        lateinit var processor: PaymentProcessor
        var session: PaymentApi.PaymentSession? = null
        /**
         * Stays null until the sheet asks to open add card; it then holds the byUser flag that
         * came with the request.
         */
        var addCard: Boolean? = null
        var error: PaymentError? = null

        /**
         * The theme is applied before super.onCreate, and the layout provides the
         * fragment_container that openSheet places the sheet into.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Security)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.paymentsdk_activity_payment)
        }

        override fun getPaymentProcessor() = processor
        override fun startSession(session: PaymentApi.PaymentSession) { this.session = session }
        /**
         * Callbacks that no test checks do nothing.
         */
        override fun fillPersonalInfo(personalInfo: PersonalInfo) = Unit
        override fun openAddCard(byUser: Boolean) { addCard = byUser }
        override fun onPaymentReady() = Unit
        override fun onIdle() = Unit
        override fun startSbpOperation(paymentToken: String, operation: SbpOperation, dismissible: Boolean, errorMessage: String?) = Unit
        override fun showText(text: String) = Unit
        override fun close() = Unit
        override fun openUri(uri: String) = Unit
        override fun hideProgress() = Unit
        override fun setButtonsEnabled(enabled: Boolean) = Unit
        override fun showError(paymentError: PaymentError) { error = paymentError }
        override fun showMessageRes(messageRes: Int) = Unit
        override fun dismiss() = Unit
        override fun setCardDetails(first: String?, second: String?, third: String?) = Unit
        override fun setPaymentButtonAction(action: () -> Unit) = Unit
        override fun setPaymentButtonState(state: PaymentButtonView.b) = Unit
        override fun setPaymentButtonEnabled(enabled: Boolean) = Unit
    }

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    /**
     * Builds the kit, the host activity and the processor, then attaches a new sheet for the
     * purchase with the given preferred method. callbacks is set before commitNow, so the sheet's
     * first calls already reach this host.
     */
    private fun openSheet(preferred: PaymentSource?): Host {
        val paymentApi = paymentBackend.kitFactory().create(RuntimeEnvironment.getApplication(), null)
        val host = Robolectric.buildActivity(Host::class.java, Intent()).setup().get()
        host.processor = PaymentProcessor(PaymentToken("purchase"), null, paymentApi, PaymentCallbacksHolder(), PaymentPollingHolder())
        val sheet = PaymentFlowFragment.newInstance(preferred, "payer@example.com", false, true, null)
        sheet.callbacks = host
        host.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, sheet).commitNow()
        return host
    }

    /**
     * Idles the main looper in 10 ms steps until done holds or fifteen seconds pass, then fails if
     * done still does not hold.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }

    @Test
    fun sheetLoadsTheSessionAndWithNoSavedMethodsOpensAddCard() {
        val host = openSheet(null)
        // Waiting for either outcome lets an unexpected error fail on the assertions below rather
        // than as a timeout.
        await { host.addCard != null || host.error != null }
        assertEquals(null, host.error)
        assertNotNull("the host got no session", host.session)
        // The flag is false, so the sheet opened add card on its own rather than marking it as
        // asked by the payer.
        assertEquals(false, host.addCard)
    }

    @Test
    fun preferredMethodTheSessionDoesNotListFailsWithMethodNotFound() {
        // A saved card that the session started for this purchase does not list.
        val card = PaymentSource.Card(ValueString("card-x1234"), CardBrand.values()[0], "510000****1234", Bank.values()[0], null, emptyList())
        val host = openSheet(card)
        await { host.error != null || host.addCard != null }
        // The sheet reports the missing method through showError, so the kind is read from the
        // error the host recorded.
        assertEquals(PaymentError.Kind.paymentMethodNotFound, host.error?.kind)
    }
}
