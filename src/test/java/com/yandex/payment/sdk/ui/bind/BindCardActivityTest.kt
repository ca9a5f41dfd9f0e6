package com.yandex.payment.sdk.ui.bind

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.app.Activity
import android.os.Looper
import android.view.View
import app.PaymentEvents
import app.events.ActionButtonClicked
import app.events.PaymentEvent
import app.ui.cardsheet.BindCardFragment
import com.eldador.R
import com.eldador.RidaApplication
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The payment kit's card binding screen: it opens with the card sheet and its bind button, and a
 * card the payment backend refuses ends the screen without a bound card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class BindCardActivityTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    @Test
    fun cardTheBackendRefusesEndsTheScreenWithoutABoundCard() {
        val app = RuntimeEnvironment.getApplication()
        val intent = paymentBackend.kitFactory().bindCardIntent(app, "account-token")
        val events = mutableListOf<PaymentEvent>()
        PaymentEvents.register("") { events.add(it) }

        val controller = Robolectric.buildActivity(BindCardActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is BindCardFragment)
        val button = activity.findViewById<PaymentButtonView>(R.id.pay_button)
        assertEquals(app.getString(R.string.paymentsdk_bind_card_button), button.titleView.text.toString())

        button.performClick()
        assertEquals(listOf<PaymentEvent>(ActionButtonClicked.INSTANCE), events)
        val deadline = System.currentTimeMillis() + 15_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            // The outcome shows 1.5 s before the screen ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("the screen did not end", activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_result_view).visibility)
    }
}
