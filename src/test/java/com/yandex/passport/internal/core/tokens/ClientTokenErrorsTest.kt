package com.yandex.passport.internal.core.tokens

import app.passport.account.getToken
import com.eldador.PassportScreenTest
import com.eldador.RidaApplication
import com.eldador.storeAccount
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.domik.openSignIn
import com.yandex.passport.internal.ui.domik.row
import com.yandex.passport.internal.ui.router.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The app's client-token request (its passport API's getToken) for a stored account when the
 * backend gives no token: only a master token the backend refuses (invalid_grant) is dropped from
 * the account; another backend error keeps it, as it does for the sign-in screen's token request.
 */
class ClientTokenErrorsTest : PassportScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /** Stores the account [uidValue] of the primary partition with [masterToken], as a sign-in stores it. */
    private fun save(uidValue: Long, masterToken: String, name: String): Uid {
        val uid = Uid.create(Environment.PRODUCTION, uidValue)
        val info = UserInfo.deserialize("""{"uid":$uidValue,"display_name":"$name","primary_alias_type":1,"avatar_url":"a","partitions":["primary"]}""", null, 0L)
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver()
            .saveAccount(AuthAccount(name, uid, MasterToken(masterToken), info, Stash(emptyMap())), "test")
        return uid
    }

    /** The master token the account [uid] keeps. */
    private fun masterToken(uid: Uid): String? =
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(uid)!!.masterToken.value

    /** Asks for the client token of [uid], which fails; returns the master token the account keeps. */
    private fun failedTokenRequest(uid: Uid): String? {
        assertTrue(runCatching { app.getComponent().pushAck.passportApi.getToken(uid) }.isFailure)
        return masterToken(uid)
    }

    @Test
    fun aMasterTokenTheBackendRefusesIsDropped() {
        // Unknown to the backend, which answers invalid_grant.
        assertNull(failedTokenRequest(save(8301, "master-kim", "Kim")))
    }

    @Test
    fun anotherBackendErrorKeepsTheMasterToken() {
        val uid = passport.storeAccount(8302, "master-lev", "Lev")
        passport.backend.refuseClientToken("master-lev", "invalid_client")

        assertEquals("master-lev", failedTokenRequest(uid))
    }

    @Test
    fun theSignInScreenKeepsTheMasterTokenOfAPickedAccountWhoseClientTokenIsRefusedWithAnotherError() {
        val uid = save(8303, "master-mia", "Mia")
        passport.backend.refuseClientToken("master-mia", "invalid_client")
        // Picking the account asks for its client token (GetClientTokenUseCase), which the backend refuses.
        openSignIn().row("Mia").performClick()
        settle()
        assertEquals("master-mia", masterToken(uid))
    }
}
