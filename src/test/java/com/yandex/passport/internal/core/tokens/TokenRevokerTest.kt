package com.yandex.passport.internal.core.tokens

import android.accounts.AccountManager
import android.os.Looper
import com.eldador.RidaApplication
import com.eldador.standin.LocalWebHost
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.standin.LocalPassportBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Removing an account from the device revokes its master token at the passport backend (the local
 * stand-in), so the token no longer signs anyone in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class TokenRevokerTest {

    companion object {
        private lateinit var webHost: LocalWebHost
        private lateinit var backend: LocalPassportBackend

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            webHost = LocalWebHost.start()
            backend = LocalPassportBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopHosts() {
            backend.stop()
            webHost.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication
    private var keptComponent: PassportProcessGlobalComponent? = null

    /** The passport component built from the app's passport settings, which now name the stand-in backend. */
    @Before
    fun buildComponentOnTheStandInBackend() {
        app.getComponent().pushAck
        assertTrue(DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        AccountManager.get(app)
        keptComponent = DependencyContainer.component
        DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder().setApplicationContext(app)
            .setIReporterInternal(DependencyContainer.reporter).setProperties(app.createPassportProperties()).build()
    }

    @After
    fun restoreComponent() {
        DependencyContainer.component = keptComponent
    }

    @Test
    fun removedAccountsMasterTokenIsRevoked() {
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        val uid = Uid.create(Environment.PRODUCTION, 7301)
        component.getAccountsSaver().saveAccount(
            AuthAccount(
                "vera", uid, MasterToken("token-7301"),
                UserInfo.deserialize("""{"uid":7301,"display_name":"vera","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
                Stash(emptyMap()),
            ),
            "test",
        )

        // The account manager answers the removal on the main looper, so the removal runs off it.
        var error: Throwable? = null
        val thread = Thread { try { component.getMethodPerformDispatcher().providerHelper.removeAccount(uid) } catch (e: Throwable) { error = e } }
        thread.start()
        val deadline = System.currentTimeMillis() + 60_000
        while (thread.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(20)
        }
        assertFalse("the removal never finished", thread.isAlive)
        error?.let { throw it }

        assertNull(component.getAccountsRetriever().retrieve().findByUserId(uid))
        assertEquals(listOf("token-7301"), backend.revokedTokens())
    }
}
