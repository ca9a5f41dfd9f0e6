package payments.unbind

import app.payment.backend.LocalPaymentBackendRule
import org.junit.Rule
import android.app.Application
import android.os.Looper
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import auth.delegate.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardVerifierTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()
    private val reported = mutableListOf<String>()

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun cardTheBackendLeavesUnverifiedComesBackAsFailureAndIsReported() {
        val errors = proxy<ErrorReporter> { name, args -> if (name == "reportError") reported.add(args!![0] as String); null }
        val verifier = CardVerifier(RuntimeEnvironment.getApplication(), proxy<ActivityStarter> { _, _ -> null },
            proxy<ResultAwaiter> { _, _ -> null }, paymentBackend.kitFactory(), errors)
        val call = GlobalScope.async(Dispatchers.IO) { verifier.verifyCard("card-x1234", "account-token") }
        val deadline = System.currentTimeMillis() + 15_000
        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("verification did not finish", call.isCompleted)
        @Suppress("OPT_IN_USAGE")
        assertTrue(call.getCompleted().isFailure)
        assertEquals(listOf("Verify card failed"), reported)
    }
}
