/*
 * Drives the sign-in screen's social route for mail providers under Robolectric, checking which
 * screen each provider opens and how each screen ends. startSocialSignIn builds the sign-in
 * activity, asks its router for a social sign-in and returns that activity with the intent it
 * started for a result. Each test then builds the started screen from that intent, plays the
 * user's part and hands the screen's result back with receiveResult. The main looper is idled
 * after each step because the screens post their work to it, and one password account added for
 * the whole class lets one test succeed and another fail on the same login.
 */
package com.yandex.passport.internal.ui.social

import com.eldador.PassportScreenTest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mail sign-in from the sign-in screen: a mail provider's sign-in opens the screen its
 * configuration calls for; mail by password signs in on the mail password screen against the
 * passport backend (the local stand-in) and the sign-in ends with that account.
 */
class MailPasswordSignInTest : PassportScreenTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun addAccount() {
            // Both password tests sign in with this login; the uid and display name given here are
            // what the successful sign-in checks at its end.
            passport.backend.addPasswordAccount("ann@rambler.ru", "right-password", "mail-x-token", 700100L, "Ann")
        }
    }

    /**
     * Read again on each access; the cast fails unless the running application is a
     * RidaApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /** The sign-in screen, asked to sign in with [provider]; returns it and the screen it opened. */
    private fun startSocialSignIn(provider: SocialProvider): Pair<DomikActivity, Intent> {
        // The properties reach the sign-in activity as intent extras through toBundle.
        val properties = LoginProperties.Builder().setEnvironment(Environment.PRODUCTION).build()
        val domik = Robolectric.buildActivity(
            DomikActivity::class.java,
            Intent(app, DomikActivity::class.java).putExtras(properties.toBundle())
        ).setup().get()
        // Runs the work the activity posted during setup before its router is asked for anything.
        shadowOf(Looper.getMainLooper()).idle()
        domik.domikComponent.getDomikRouter()
            .startSocialAuth(false, SocialConfiguration.createConfiguration(provider, null), true, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric removes the intent it returns here, so a second call would not see it again;
        // null means nothing was started, and the assertion below stops the test.
        val opened = shadowOf(domik).nextStartedActivityForResult
        assertNotNull("the social sign-in opened no screen", opened)
        // The caller needs this intent later, since receiveResult matches a result to the intent
        // that was started.
        return domik to opened.intent
    }

    /** The mail password screen of [intent] after a sign-in with [login] and [password], once it answered. */
    private fun signInOnMailPasswordScreen(intent: Intent, login: String, password: String): MailPasswordLoginActivity {
        // Built from the started intent itself, so the screen gets the extras the router gave it.
        val screen = Robolectric.buildActivity(MailPasswordLoginActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.edit_login).setText(login)
        screen.findViewById<EditText>(R.id.edit_password).setText(password)
        screen.findViewById<View>(R.id.button_next).performClick()
        // Polls for up to 20 seconds until the screen finishes (success) or shows its error text
        // (failure); on timeout the screen is returned as it is, and the caller's assertions
        // report which state was never reached.
        val deadline = System.currentTimeMillis() + 20_000
        while (!screen.isFinishing && screen.findViewById<View>(R.id.text_error).visibility != View.VISIBLE &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background work time to post its answer before the next idle.
            Thread.sleep(20)
        }
        return screen
    }

    @Test
    fun mailByPasswordSignsInAndTheSignInEndsWithThatAccount() {
        // This provider's configuration leads to the mail password screen, which the next line
        // confirms.
        val (domik, opened) = startSocialSignIn(SocialProvider.MAILISH_RAMBLER)
        assertEquals(MailPasswordLoginActivity::class.java.name, opened.component?.className)

        val screen = signInOnMailPasswordScreen(opened, "ann@rambler.ru", "right-password")
        assertTrue("the mail password screen did not finish", screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // 700100 is the uid given to the account in addAccount.
        assertEquals(700100L, Uid.fromBundle(result.extras!!)!!.value)

        // Plays the password screen's return to the sign-in activity with that screen's own result
        // intent.
        shadowOf(domik).receiveResult(opened, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the sign-in did not end", domik.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(domik).resultCode)
        // The single-argument getParcelableExtra is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val account = shadowOf(domik).resultIntent.getParcelableExtra<DomikArguments>("domik-result")!!.masterAccount
        assertEquals(700100L, account.uid.value)
        assertEquals("Ann", account.displayName)
    }

    @Test
    fun aWrongPasswordIsToldAndTheMailPasswordScreenStays() {
        val (_, opened) = startSocialSignIn(SocialProvider.MAILISH_OTHER)

        // With a wrong password, the polling loop stops on the visible error text rather than on
        // the screen finishing.
        val screen = signInOnMailPasswordScreen(opened, "ann@rambler.ru", "wrong-password")
        assertFalse(screen.isFinishing)
        val error = screen.findViewById<TextView>(R.id.text_error)
        assertEquals(View.VISIBLE, error.visibility)
        // The mail sign-in tells the backend's "password.not_matched" in words.
        assertEquals(screen.getString(R.string.passport_error_password_not_matched), error.text.toString())
        // The next button is enabled again so the user can retry, and no result was set for the
        // caller.
        assertTrue(screen.findViewById<View>(R.id.button_next).isEnabled)
        assertNull(shadowOf(screen).resultIntent)
    }

    @Test
    fun mailByOAuthOpensTheProvidersPageInTheWebViewOrTheBrowserAsItsConfigurationAsks() {
        // Each startSocialSignIn call builds a fresh sign-in activity, so the two providers do not
        // share state.
        val (_, mailRu) = startSocialSignIn(SocialProvider.MAILISH_MAILRU)
        assertEquals(WebViewActivity::class.java.name, mailRu.component?.className)

        val (_, google) = startSocialSignIn(SocialProvider.MAILISH_GOOGLE)
        assertEquals(SocialBrowserActivity::class.java.name, google.component?.className)
        assertTrue(google.data.toString().contains("provider=gg"))
    }

    /** The sign-in with [provider], whose screen the user leaves by [leave]: it goes back to the screen before. */
    private fun assertLeavingGoesBack(provider: SocialProvider, leave: (Intent) -> Activity) {
        val (domik, opened) = startSocialSignIn(provider)
        val screen = leave(opened)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // The data is null because a canceled screen hands back none.
        shadowOf(domik).receiveResult(opened, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(domik.supportFragmentManager.findFragmentByTag(SocialFragment.TAG))
        assertFalse(domik.isFinishing)
    }

    @Test
    fun comingBackFromTheBrowserWithoutSigningInGoesBack() = assertLeavingGoesBack(SocialProvider.MAILISH_GOOGLE) {
        // Pausing and then resuming plays a return from the browser that brought no answer.
        Robolectric.buildActivity(SocialBrowserActivity::class.java, it).setup().pause().resume().get()
    }

    @Test
    @Suppress("DEPRECATION")
    fun leavingTheMailWebPageGoesBack() = assertLeavingGoesBack(SocialProvider.MAILISH_MAILRU) {
        // onBackPressed is deprecated, which the annotation above suppresses.
        Robolectric.buildActivity(WebViewActivity::class.java, it).setup().get().apply { onBackPressed() }
    }

    @Test
    @Suppress("DEPRECATION")
    fun leavingTheMailPasswordScreenGoesBack() = assertLeavingGoesBack(SocialProvider.MAILISH_RAMBLER) {
        Robolectric.buildActivity(MailPasswordLoginActivity::class.java, it).setup().get().apply { onBackPressed() }
    }
}
