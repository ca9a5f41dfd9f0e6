package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import android.os.Looper
import com.eldador.PassportScreenTest
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.UidKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's set-current-account and logout methods, performed as PassportApi performs them, go
 * ahead only when the passport backend's risk check (the local stand-in) allows them.
 */
class ChallengedMethodsTest : PassportScreenTest() {

    /** Performs [method] off the main thread while the main looper runs, as the account manager answers there. */
    private fun perform(method: RpcMethod<*>): Result<Any?> {
        var result: Result<Any?>? = null
        val performers = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
        val thread = Thread { result = PerformMethodAction(performers, method).invoke() }
        thread.start()
        val deadline = System.currentTimeMillis() + 60_000
        while (thread.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(20)
        }
        assertFalse("the method never finished", thread.isAlive)
        return result!!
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
}
