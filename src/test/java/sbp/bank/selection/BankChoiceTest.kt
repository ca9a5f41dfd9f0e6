/*
 * Hosts BankFragment in a bare activity that implements its callbacks and records the error, the
 * button text and the pay action it is given. openBankChoice wires the fragment to a PaymentApi
 * from the backend rule's kit factory and commits it synchronously. The await helper then pumps
 * the main looper and sleeps in turns for up to 15 seconds while the fragment's backend calls
 * complete. One test waits for the error kind; the other waits for the Back button text, then runs
 * the pay action to see the host finish.
 */
package sbp.bank.selection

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
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.PaymentError
import payment.model.PaymentToken
import sbp.bank.selection.operation.SbpOperation

/**
 * The SBP bank choice over the payment backend stand-in, which knows no bank apps: the choice
 * fails with sbpBanksNotFound, or, where going back is allowed, offers Back, which leaves the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class BankChoiceTest {

    companion object {
        /**
         * As a class rule, webHost is applied once around all tests of the class, unlike the
         * payment backend rule, which wraps each test.
         */
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    /** A host of the bank choice that records what the screen asks of it. */
    class Host : AppCompatActivity(), BankFragment.Callbacks {
        /**
         * Set by openBankChoice after the activity is created and before the fragment is added;
         * reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var api: PaymentApi
        var error: PaymentError? = null
        var buttonText: String? = null
        var onPay: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate and before the layout holding
            // fragment_container is inflated.
            setTheme(R.style.Theme_Security)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.paymentsdk_activity_payment)
        }

        override fun openBankApp(intent: Intent) = false
        override fun onBankListShown() = Unit
        override fun onIdle() = Unit
        override fun getPaymentApi() = api
        /**
         * Each call builds a new PaymentProcessor for the fixed purchase token over the same api,
         * with fresh callback and polling holders.
         */
        override fun getPaymentProcessor() = PaymentProcessor(PaymentToken("purchase"), null, api, PaymentCallbacksHolder(), PaymentPollingHolder())
        override fun showText(text: String) = Unit
        override fun close() = Unit
        override fun openUri(uri: String) = Unit
        override fun hideProgress() = Unit
        override fun setButtonsEnabled(enabled: Boolean) = Unit
        override fun showError(paymentError: PaymentError) { error = paymentError }
        override fun showMessageRes(messageRes: Int) = Unit
        override fun dismiss() = Unit
        /**
         * Only the first text is kept; the second test waits for it to equal the Back string.
         */
        override fun setCardDetails(first: String?, second: String?, third: String?) { buttonText = first }
        override fun setPaymentButtonAction(action: () -> Unit) { onPay = action }
        override fun setPaymentButtonState(state: PaymentButtonView.b) = Unit
        override fun setPaymentButtonEnabled(enabled: Boolean) = Unit
    }

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    private fun openBankChoice(backEnabled: Boolean): Host {
        val host = Robolectric.buildActivity(Host::class.java, Intent()).setup().get()
        host.api = paymentBackend.kitFactory().create(RuntimeEnvironment.getApplication(), null)
        val banks = BankFragment.newInstance("payer@example.com", SbpOperation.Pay.INSTANCE, backEnabled, null)
        // callbacks is set before the transaction, so the fragment already has its host when it
        // starts.
        banks.callbacks = host
        // commitNow runs the transaction before returning, so the fragment is added by the time
        // openBankChoice hands back the host.
        host.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, banks).commitNow()
        return host
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling runs what background work has posted to the main looper, and the sleep gives
            // that work real time; after 15 seconds the final assert fails with no answer in time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }

    @Test
    fun noBankAppsEndsInSbpBanksNotFound() {
        val host = openBankChoice(backEnabled = false)
        await { host.error != null }
        // With no bank apps known and going back not allowed, the error kind must be
        // sbpBanksNotFound.
        assertEquals(PaymentError.Kind.sbpBanksNotFound, host.error?.kind)
    }

    @Test
    fun withBackAllowedNoBankAppsOffersBackWhichLeavesTheScreen() {
        val host = openBankChoice(backEnabled = true)
        val back = host.getString(R.string.paymentsdk_sbp_back)
        await { host.buttonText == back }
        // onPay holds the last action given to setPaymentButtonAction; once the Back text shows,
        // running it must finish the host.
        host.onPay!!.invoke()
        await { host.isFinishing }
    }
}
