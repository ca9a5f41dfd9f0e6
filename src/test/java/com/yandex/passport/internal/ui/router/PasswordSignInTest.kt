/*
 * Runs a full password sign-in through SignIn against the local backend that PassportScreenTest
 * provides. Each test registers an account with the backend, walks the login and password screens,
 * then checks the outcome. With the right password, DomikActivity finishes with RESULT_OK, and
 * handBack passes results up to BouncerActivity, which returns a LoggedIn result for the
 * registered uid while the account is stored. With a wrong password, the password fragment stays
 * resumed and nothing is stored.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import com.eldador.PassportScreenTest
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The app's sign-in with a login and a password, from the app's login intent to the signed-in
 * account: the sign-in screen hands over to the classic login screens, which ask the passport
 * backend (the local stand-in) and store the account; the sign-in screen then returns it.
 */
class PasswordSignInTest : PassportScreenTest() {

    @Test
    fun theRightPasswordSignsInAndTheSignInScreenReturnsTheAccount() {
        // Registers login alice with password secret for uid 4242; 4242 is used again below as the
        // expected uid in the production environment.
        passport.backend.addPasswordAccount("alice", "secret", "master-alice", 4242L, "Alice")
        val signIn = SignIn(appLoginIntent())
        signIn.enterLogin("alice")
        signIn.enterPassword("secret")

        assertTrue(signIn.domik.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signIn.domik).resultCode)
        signIn.handBack()

        assertTrue(signIn.bouncer.isFinishing)
        // The contract that BouncerActivity's callers use turns its result code and intent into a
        // LoginResult.
        val result = BouncerActivity.Contract().parseResult(shadowOf(signIn.bouncer).resultCode, shadowOf(signIn.bouncer).resultIntent)
        assertTrue("the sign-in ended $result", result is LoginResult.LoggedIn)
        val uid = Uid.create(Environment.PRODUCTION, 4242L)
        assertEquals(uid, (result as LoginResult.LoggedIn).uid)
        val stored = DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(uid)
        assertNotNull("the signed-in account was not stored", stored)
    }

    @Test
    fun aWrongPasswordStaysOnThePasswordScreenWithItsError() {
        passport.backend.addPasswordAccount("bob", "right", "master-bob", 4343L, "Bob")
        val signIn = SignIn(appLoginIntent())
        signIn.enterLogin("bob")
        val screen = signIn.enterPassword("wrong")

        assertFalse(signIn.domik.isFinishing)
        assertTrue(screen.isResumed)
        // The lookup by uid 4343 must find no account after the rejected password.
        assertNull(DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve()
            .findByUserId(Uid.create(Environment.PRODUCTION, 4343L)))
    }
}
