package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import android.os.Parcel
import app.passport.account.getToken
import com.eldador.PassportScreenTest
import com.eldador.RidaApplication
import com.eldador.offMainLooper
import com.eldador.storeAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.core.announcing.AnnouncingHelper
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.UidKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's set-current-account and logout methods, performed as PassportApi performs them, go
 * ahead only when the passport backend's risk check (the local stand-in) allows them; the drop of
 * an account's client token is announced as the account's change.
 */
class ChallengedMethodsTest : PassportScreenTest() {

    /** Performs [method] off the main thread while the main looper runs, as the account manager answers there. */
    private fun perform(method: RpcMethod<*>): Result<Any?> {
        val performers = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
        return offMainLooper("the method") { PerformMethodAction(performers, method).invoke() }
    }

    private fun uidBundle(uid: Uid) = Bundle().apply { UidKey.encode(this, uid) }

    @Test
    fun setCurrentAccountAndLogoutGoAheadOnAnAllowedChallengeAndKeepTheAccountOnADeniedOne() {
        val anna = passport.storeAccount(7301, "token-7301", "anna")
        val boris = passport.storeAccount(7302, "token-7302", "boris")
        val current = DependencyContainer.getPassportProcessGlobalComponent().getCurrentAccountManager()

        perform(RpcMethod.SetCurrentAccount(uidBundle(anna))).getOrThrow()
        assertEquals(anna, current.currentAccount?.uid)

        passport.backend.setChallengeAction("DENY")
        assertTrue(perform(RpcMethod.SetCurrentAccount(uidBundle(boris))).isFailure)
        assertTrue(perform(RpcMethod.Logout(uidBundle(anna))).isFailure)
        assertEquals(anna, current.currentAccount?.uid)

        passport.backend.setChallengeAction("ALLOW")
        perform(RpcMethod.Logout(uidBundle(anna))).getOrThrow()
        assertNull(current.currentAccount)
    }

    @Test
    fun aUidBundleFromAnotherProcessIsRead() {
        val uid = passport.storeAccount(7304, "token-7304", "gleb")
        // Received from another process, the bundle unparcels with a loader that knows none of the library's classes.
        val parcel = Parcel.obtain().apply { writeBundle(uidBundle(uid)); setDataPosition(0) }
        perform(RpcMethod.SetCurrentAccount(parcel.readBundle(ClassLoader.getPlatformClassLoader())!!)).getOrThrow()
        assertEquals(uid, DependencyContainer.getPassportProcessGlobalComponent().getCurrentAccountManager().currentAccount?.uid)
    }

    @Test
    fun droppingTheClientTokenOfAStoredAccountIsAnnounced() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        val token = app.getComponent().pushAck.passportApi.getToken(passport.storeAccount(7303, "token-7303", "vera"))
        val sent = shadowOf(app).broadcastIntents.size

        perform(RpcMethod.DropToken(ClientToken(token, ""))).getOrThrow()
        assertTrue(shadowOf(app).broadcastIntents.drop(sent).any {
            it.action == AnnouncingHelper.ACTION_LOGIN_ACCOUNTS_CHANGED &&
                it.getStringExtra(AnnouncingHelper.EXTRA_REASON) == AnalyticsEvents.CoreEvent.invalidate.eventName
        })
    }
}
