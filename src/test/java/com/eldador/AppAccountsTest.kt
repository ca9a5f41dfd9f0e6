package com.eldador

import android.accounts.AccountManager
import app.passport.account.getPassportAccount
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The accounts of the running app: the passport component that the app's start builds keeps them,
 * and the app's own account calls and account delegate read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class AppAccountsTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /** The passport component, once the app's passport start (begun by its account helper) built it. */
    private fun passportComponent(): PassportProcessGlobalComponent {
        app.getComponent().pushAck
        assertTrue("the passport component was never built", DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        // The component is static, so it outlives Robolectric's reset between tests and keeps the
        // first test's account manager, whose answers go to a main handler that only a newly made
        // account manager sets again; its kept current account stays too.
        AccountManager.get(app)
        return DependencyContainer.getPassportProcessGlobalComponent().also { it.getCurrentAccountManager().clear() }
    }

    private fun account(uidValue: Long, name: String): AuthAccount = AuthAccount(
        name, Uid.create(Environment.PRODUCTION, uidValue), MasterToken("token-$uidValue"),
        UserInfo.deserialize("""{"uid":$uidValue,"display_name":"$name","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
        Stash(emptyMap()),
    )


    @Test
    fun savedAccountIsSeenAndCurrentUntilItIsRemoved() {
        val component = passportComponent()
        val api = app.getComponent().pushAck.passportApi
        val ivan = account(7001, "ivan")
        assertNull(component.getAccountsRetriever().retrieve().findByUserId(ivan.uid))

        component.getAccountsSaver().saveAccount(ivan, "test")
        assertEquals("ivan", component.getAccountsRetriever().retrieve().findByUserId(ivan.uid)?.name)
        assertEquals(ivan.uid, api.getPassportAccount(ivan.uid).uid)

        // The current account is the one whose uid the passport keeps.
        val current = component.getCurrentAccountManager()
        assertNull(current.currentAccount)
        component.getPreferenceStorage().uid = ivan.uid
        assertEquals(ivan.uid, current.currentAccount?.uid)

        offMainLooper("the removal") { component.getMethodPerformDispatcher().providerHelper.removeAccount(ivan.uid) }
        assertNull(component.getAccountsRetriever().retrieve().findByUserId(ivan.uid))
        assertNull(current.currentAccount)
        try {
            api.getPassportAccount(ivan.uid)
            fail("a removed account was still found")
        } catch (expected: UidNotFoundException) {
        }
    }

    @Test
    fun currentAccountFallsBackToTheKeptLoginWhenTheUidMatchesNone() {
        val component = passportComponent()
        val petr = account(7002, "petr")
        component.getAccountsSaver().saveAccount(petr, "test")
        val storage = component.getPreferenceStorage()
        storage.uid = Uid.create(Environment.PRODUCTION, 9999)
        storage.login = "petr"

        assertEquals(petr.uid, component.getCurrentAccountManager().currentAccount?.uid)

        component.getCurrentAccountManager().clear()
        assertNull(component.getCurrentAccountManager().currentAccount)
    }

    @Test
    fun accountDelegateWithNoAccountReportsNotSignedIn() {
        val delegate = app.getComponent().accountDelegate.value
        assertFalse(delegate.isAuthorized())
        // The stored uid is empty until a sign-in stores one.
        assertTrue(delegate.getAuthToken().isNullOrEmpty())
        assertNull(runBlocking { delegate.getUserInfo() }.getOrThrow())
    }
}
