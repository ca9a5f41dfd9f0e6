package payments.unbind

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.app.Activity
import android.os.Looper
import app.platform.activity.ActivityResult
import app.platform.activity.ExternalActivityResultController
import auth.delegate.ErrorReporter
import com.eldador.RidaApplication
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.errors.BindErrors
import java.lang.reflect.Proxy

/**
 * Binding a card from the web app: the binder asks the platform's router for the payment kit's card
 * binding screen, and the call ends with that screen's outcome. The test plays the launcher's part
 * of the router (it starts the screen asked for and hands back its result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class CardBinderTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    private val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorReporter::class.java)) { _, _, _ -> null } as ErrorReporter

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun bindingOpensTheCardScreenAndEndsUnboundWhenTheUserLeavesIt() {
        val router = ExternalActivityResultController()
        val binder = CardBinder(RuntimeEnvironment.getApplication(), router, router, paymentBackend.kitFactory(), errors)

        val call = GlobalScope.async(Dispatchers.IO) { binder.bindCard("", null) }
        val deadline = System.currentTimeMillis() + 15_000
        var asked = router.intents.tryReceive().getOrNull()
        while (asked == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            asked = router.intents.tryReceive().getOrNull()
        }
        val screenIntent = asked!!.intent
        assertEquals(BindCardActivity::class.java.name, screenIntent.component!!.className)

        // The user leaves the card sheet without binding a card.
        val screen = Robolectric.buildActivity(BindCardActivity::class.java, screenIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        router.results.tryEmit(ActivityResult(asked.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent))

        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertTrue("binding did not end", call.isCompleted)
        @Suppress("OPT_IN_USAGE")
        assertSame(BindErrors.NotBound, call.getCompleted().exceptionOrNull())
    }
}
