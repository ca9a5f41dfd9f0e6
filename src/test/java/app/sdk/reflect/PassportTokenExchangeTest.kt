package app.sdk.reflect

import android.os.Looper
import app.payment.flow2.OAuthCredentials
import com.eldador.PassportScreenTest
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.model.Payer

/**
 * The payment kit exchanges the payer's token through the passport library that the app holds (the
 * adapter PassportAdapterLoader finds): the signed-in account's client token from the passport
 * backend (the local stand-in).
 */
class PassportTokenExchangeTest : PassportScreenTest() {

    @Test
    fun exchangeAnswersTheAccountsClientTokenFromThePassport() {
        val uid = Uid.create(Environment.PRODUCTION, 7401)
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(
            AuthAccount(
                "ivan", uid, MasterToken("token-7401"),
                UserInfo.deserialize("""{"uid":7401,"display_name":"ivan","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
                Stash(emptyMap()),
            ),
            "test",
        )
        passport.backend.addAccount("token-7401", 7401, "ivan")
        val manager = PassportTokenManager(RuntimeEnvironment.getApplication(), Payer("account-token", null, "7401", null, null, null), true, false)

        var exchanged: OAuthCredentials? = null
        var error: Throwable? = null
        var settled = false
        // The passport answers through the account manager's main-thread handler, so the exchange runs off it.
        Thread { manager.getCredentials().then({ exchanged = it; settled = true }, { error = it; settled = true }) }.start()
        val deadline = System.currentTimeMillis() + 60_000
        while (!settled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(error)
        assertEquals("client-token-7401", exchanged!!.oauthToken)
        assertEquals("7401", exchanged!!.uid)
    }
}
