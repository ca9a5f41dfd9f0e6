package payments.unbind

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.app.Application
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnbindCardInteractorTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun unbind(cardId: String): Result<Unit> {
        val interactor = UnbindCardInteractor(RuntimeEnvironment.getApplication(), paymentBackend.kitFactory())
        val call = GlobalScope.async(Dispatchers.IO) { interactor.unbindCard(cardId, "account-token") }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("unbind did not finish", call.isCompleted)
        @Suppress("OPT_IN_USAGE")
        return call.getCompleted()
    }

    @Test
    fun cardIsUnboundThroughTheBackend() {
        assertTrue(unbind("card-x1234").isSuccess)
    }

    @Test
    fun backendRefusalComesBackAsFailure() {
        paymentBackend.backend.close()
        assertTrue(unbind("card-x1234").isFailure)
    }
}
