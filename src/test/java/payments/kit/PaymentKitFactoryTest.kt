package payments.kit

import android.app.Application
import org.robolectric.RuntimeEnvironment
import auth.delegate.AccountDelegate
import auth.model.AuthState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentKitFactoryTest {

    private fun account(uid: String?): AccountDelegate =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountDelegate::class.java)) { _, method, _ ->
            if (method.name == "getUid") uid else throw UnsupportedOperationException(method.name)
        } as AccountDelegate

    private fun state(authorized: Boolean) = object : AuthState {
        override fun isAuthorized() = authorized
        override fun getToken() = "platform-token"
    }

    @Test
    fun signedInAccountGetsAKitWithCardAndActionApis() {
        val kit = PaymentKitFactory(account("42"), "1.0", state(true))
            .create(RuntimeEnvironment.getApplication(), "account-token")
        assertNotNull(kit.getConfirmationApi())
        assertNotNull(kit.getActionApi())
    }

    @Test
    fun noSignedInAccountIsRefused() {
        try {
            PaymentKitFactory(account(null), "1.0", state(false))
                .create(RuntimeEnvironment.getApplication(), null)
            fail("a kit was built without an account")
        } catch (e: PaymentKitFactory.PaymentKitException) {
            assertTrue(e.message!!.contains("signed in"))
        }
    }
}
