/*
 * Checks that the method dispatcher of the process-wide component answers GetAccountByUid
 * synchronously through requestMethodBlocking. One LocalWebHost is started before the whole class
 * and stopped after it, shared by every test in it. The test waits for the dependency container to
 * finish initializing and saves one account. It then requests that account by uid, and requests an
 * uid that was never saved, expecting UidNotFoundException for the second.
 */
package com.yandex.passport.internal.methods.requester

import android.accounts.AccountManager
import com.eldador.RidaApplication
import com.eldador.standin.LocalWebHost
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.stash.Stash
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A method requested through the running app's method dispatcher gets its performer's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class RequestMethodBlockingTest {

    companion object {
        private lateinit var webHost: LocalWebHost

        @JvmStatic
        @BeforeClass
        fun startWebHost() {
            webHost = LocalWebHost.start()
        }

        @JvmStatic
        @AfterClass
        fun stopWebHost() {
            webHost.stop()
        }
    }

    @Test
    fun requestedAccountIsTheKeptOneAndAnUnknownUidFails() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        app.getComponent().pushAck
        // Waits because initialization finishes asynchronously. The test blocks for up to 60
        // seconds, and await returning false on timeout fails the assertion before
        // getPassportProcessGlobalComponent is touched.
        assertTrue(DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        AccountManager.get(app)
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        val uid = Uid.create(Environment.PRODUCTION, 7101)
        component.getAccountsSaver().saveAccount(
            AuthAccount(
                "olga", uid, MasterToken("token-7101"),
                UserInfo.deserialize("""{"uid":7101,"display_name":"olga","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
                Stash(emptyMap()),
            ),
            "test",
        )
        val dispatcher = component.getMethodPerformDispatcher()

        // getOrThrow makes any failed request fail the test with its own exception rather than a
        // mismatch further down.
        val account = dispatcher.requestMethodBlocking(RpcMethod.GetAccountByUid(uid)).getOrThrow()
        assertEquals(uid, account.uid)
        assertEquals("olga", account.primaryDisplayName)

        // Uid 7199 is in the same environment as the saved account but was never saved, so this
        // isolates the unknown-uid case from an environment mismatch.
        val missing = dispatcher.requestMethodBlocking(RpcMethod.GetAccountByUid(Uid.create(Environment.PRODUCTION, 7199)))
        assertTrue(missing.exceptionOrNull().toString(), missing.exceptionOrNull() is UidNotFoundException)
    }
}
