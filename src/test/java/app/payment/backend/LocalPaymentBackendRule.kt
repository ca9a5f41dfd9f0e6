package app.payment.backend

import auth.delegate.AccountDelegate
import auth.model.AuthState
import app.sdk.reflect.EnvironmentConfig
import org.junit.rules.ExternalResource
import payments.kit.PaymentKitFactory
import java.lang.reflect.Proxy

/**
 * The payment backend stand-in (stubs/) for one test: started before it, with the app's payment
 * backend setting pointed at it, and stopped after it.
 */
class LocalPaymentBackendRule : ExternalResource() {

    lateinit var backend: LocalPaymentBackend
        private set

    override fun before() {
        backend = LocalPaymentBackend()
        EnvironmentConfig.localBackendUrl = backend.baseUrl()
    }

    override fun after() {
        EnvironmentConfig.localBackendUrl = null
        backend.close()
    }

    /** The payment kit of account 42, signed in to the platform or not. */
    fun kitFactory(signedIn: Boolean = true): PaymentKitFactory {
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountDelegate::class.java)) { _, method, _ ->
            if (method.name == "getUid") "42" else throw UnsupportedOperationException(method.name)
        } as AccountDelegate
        val state = object : AuthState {
            override fun isAuthorized() = signedIn
            override fun getToken() = "platform-token"
        }
        return PaymentKitFactory(account, "1.0", state)
    }
}
