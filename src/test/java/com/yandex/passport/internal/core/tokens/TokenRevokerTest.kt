package com.yandex.passport.internal.core.tokens

import com.eldador.PassportScreenTest
import com.eldador.storeAccount
import android.os.Looper
import com.yandex.passport.internal.di.DependencyContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Removing an account from the device revokes its master token at the passport backend (the local
 * stand-in), so the token no longer signs anyone in.
 */
class TokenRevokerTest : PassportScreenTest() {

    @Test
    fun removedAccountsMasterTokenIsRevoked() {
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        val uid = passport.storeAccount(7301, "token-7301", "vera")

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
        assertEquals(listOf("token-7301"), passport.backend.revokedTokens())
    }
}
