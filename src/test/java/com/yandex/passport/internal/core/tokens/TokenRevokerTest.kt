package com.yandex.passport.internal.core.tokens

import com.eldador.PassportScreenTest
import com.eldador.offMainLooper
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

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
        offMainLooper("the removal") { component.getMethodPerformDispatcher().providerHelper.removeAccount(uid) }

        assertNull(component.getAccountsRetriever().retrieve().findByUserId(uid))
        assertEquals(listOf("token-7301"), passport.backend.revokedTokens())
    }
}
