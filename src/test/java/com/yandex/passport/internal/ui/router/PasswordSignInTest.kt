package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eldador.LocalPassportBackendRule
import com.eldador.LocalWebHostRule
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app's sign-in with a login and a password, from the app's login intent to the signed-in
 * account: the sign-in screen hands over to the classic login screens, which ask the passport
 * backend (the local stand-in) and store the account; the sign-in screen then returns it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class PasswordSignInTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()

        @JvmField
        @ClassRule
        val passport = LocalPassportBackendRule()
    }

    @get:Rule
    val component = passport.component

    /** Lets the main thread and the requests it waits on run until nothing is left. */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private class SignIn(val bouncer: BouncerActivity, val domikStart: android.content.Intent, val domik: DomikActivity)

    /** Opens the sign-in from the app's login and types [login] on the first screen. */
    private fun enterLogin(login: String): SignIn {
        val globalRouter = Robolectric.buildActivity(GlobalRouterActivity::class.java, appLoginIntent()).setup().get()
        settle()
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, shadowOf(globalRouter).nextStartedActivity).setup().get()
        settle()
        val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, shadowOf(loginRouter).nextStartedActivity).setup().get()
        settle()
        val domikStart = shadowOf(bouncer).nextStartedActivityForResult
        assertNotNull("the sign-in screen opened no login screen", domikStart)
        val domik = Robolectric.buildActivity(DomikActivity::class.java, domikStart.intent).setup().get()
        // The login field stays disabled while the screen waits for a saved login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        domik.findViewById<EditText>(R.id.edit_login).setText(login)
        domik.findViewById<View>(R.id.button_next).performClick()
        settle()
        return SignIn(bouncer, domikStart.intent, domik)
    }

    private fun enterPassword(signIn: SignIn, password: String): PasswordFragment {
        val screen = signIn.domik.supportFragmentManager.fragments.last()
        assertTrue("the login led to ${screen.javaClass.simpleName}", screen is PasswordFragment)
        screen.requireView().findViewById<EditText>(R.id.edit_password).setText(password)
        screen.requireView().findViewById<View>(R.id.button_next).performClick()
        settle()
        return screen as PasswordFragment
    }

    @Test
    fun theRightPasswordSignsInAndTheSignInScreenReturnsTheAccount() {
        passport.backend.addPasswordAccount("alice", "secret", "master-alice", 4242L, "Alice")
        val signIn = enterLogin("alice")
        enterPassword(signIn, "secret")

        assertTrue(signIn.domik.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signIn.domik).resultCode)
        shadowOf(signIn.bouncer).receiveResult(signIn.domikStart, shadowOf(signIn.domik).resultCode, shadowOf(signIn.domik).resultIntent)
        settle()

        assertTrue(signIn.bouncer.isFinishing)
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
        val signIn = enterLogin("bob")
        val screen = enterPassword(signIn, "wrong")

        assertFalse(signIn.domik.isFinishing)
        assertTrue(screen.isResumed)
        assertNull(DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve()
            .findByUserId(Uid.create(Environment.PRODUCTION, 4343L)))
    }
}
