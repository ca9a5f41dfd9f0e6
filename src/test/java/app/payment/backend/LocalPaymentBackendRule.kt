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

    /**
     * The payment kit of the account with uid 42 and OAuth token [ACCOUNT_TOKEN], signed in or not, as
     * the app's account delegate answers them (getAuthToken() the stored token, getUid() the uid).
     */
    fun kitFactory(signedIn: Boolean = true): PaymentKitFactory {
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountDelegate::class.java)) { _, method, _ ->
            when (method.name) {
                "getAuthToken" -> if (signedIn) ACCOUNT_TOKEN else null
                "getUid" -> if (signedIn) 42L else 0L
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AccountDelegate
        val state = object : AuthState {
            override fun isAuthorized() = false
            override fun getToken() = "platform-token"
        }
        return PaymentKitFactory(account, "1.0", state)
    }

    companion object {
        const val ACCOUNT_TOKEN = "account-token"
    }
}
