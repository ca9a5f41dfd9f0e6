package payments.unbind

import android.app.Application
import android.os.Looper
import app.payment.backend.LocalPaymentBackend
import app.sdk.reflect.EnvironmentConfig
import auth.delegate.AccountDelegate
import auth.model.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.kit.PaymentKitFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnbindCardInteractorTest {

    private lateinit var backend: LocalPaymentBackend

    @Before
    fun startBackend() {
        backend = LocalPaymentBackend()
        EnvironmentConfig.localBackendUrl = backend.baseUrl()
    }

    @After
    fun stopBackend() {
        EnvironmentConfig.localBackendUrl = null
        backend.close()
    }

    private fun kitFactory(): PaymentKitFactory {
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountDelegate::class.java)) { _, method, _ ->
            if (method.name == "getUid") "42" else throw UnsupportedOperationException(method.name)
        } as AccountDelegate
        val state = object : AuthState {
            override fun isAuthorized() = true
            override fun getToken() = "platform-token"
        }
        return PaymentKitFactory(account, "1.0", state)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun unbind(cardId: String): Result<Unit> {
        val interactor = UnbindCardInteractor(RuntimeEnvironment.getApplication(), kitFactory())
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
        backend.close()
        assertTrue(unbind("card-x1234").isFailure)
    }
}
