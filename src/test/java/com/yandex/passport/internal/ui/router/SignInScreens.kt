package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main thread and the requests it waits on run until nothing is left. */
internal fun settle() {
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
}

/**
 * The screens of one sign-in, opened as the user meets them from [start] (an intent of the global
 * router): the login router, the sign-in screen and the classic login screens it opens.
 */
internal class SignIn(start: Intent) {
    val globalRouter: GlobalRouterActivity = Robolectric.buildActivity(GlobalRouterActivity::class.java, start).setup().get()
    val loginRouter: LoginRouterActivity
    val bouncer: BouncerActivity
    val domikStart: Intent
    val domik: DomikActivity

    init {
        settle()
        loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, shadowOf(globalRouter).nextStartedActivity).setup().get()
        settle()
        bouncer = Robolectric.buildActivity(BouncerActivity::class.java, shadowOf(loginRouter).nextStartedActivity).setup().get()
        settle()
        val started = shadowOf(bouncer).nextStartedActivityForResult
        assertNotNull("the sign-in screen opened no login screen", started)
        domikStart = started.intent
        domik = Robolectric.buildActivity(DomikActivity::class.java, domikStart).setup().get()
        // The login field stays disabled while the screen waits for a saved login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    fun enterLogin(login: String) {
        domik.findViewById<EditText>(R.id.edit_login).setText(login)
        domik.findViewById<View>(R.id.button_next).performClick()
        settle()
    }

    fun enterPassword(password: String): PasswordFragment {
        val screen = domik.supportFragmentManager.fragments.last()
        assertTrue("the login led to ${screen.javaClass.simpleName}", screen is PasswordFragment)
        screen.requireView().findViewById<EditText>(R.id.edit_password).setText(password)
        screen.requireView().findViewById<View>(R.id.button_next).performClick()
        settle()
        return screen as PasswordFragment
    }

    /** Hands the login screen's result to the sign-in screen; theirs then go back through both routers. */
    fun handBack() {
        shadowOf(bouncer).receiveResult(domikStart, shadowOf(domik).resultCode, shadowOf(domik).resultIntent)
        settle()
        shadowOf(loginRouter).receiveResult(bouncer.intent, shadowOf(bouncer).resultCode, shadowOf(bouncer).resultIntent)
        settle()
        shadowOf(globalRouter).receiveResult(loginRouter.intent, shadowOf(loginRouter).resultCode, shadowOf(loginRouter).resultIntent)
        settle()
    }
}
