package com.yandex.passport.internal.ui.social.gimap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.eldador.LocalWebHostRule
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The mail sign-in of the running app: its first screen asks for the address, sends an address of
 * a provider with a sign-in of its own back to the caller, asks for the password of any other, and
 * its server settings screens answer the backend's errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class MailGimapSignInTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private fun open(): MailGIMAPActivity {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        app.getComponent().pushAck
        assertTrue("the passport component was never built", DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        val intent = Intent(app, MailGIMAPActivity::class.java).putExtras(LoginProperties.Builder().build().toBundle())
        val activity = Robolectric.buildActivity(MailGIMAPActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun loginScreen(activity: MailGIMAPActivity): GimapResult =
        activity.supportFragmentManager.findFragmentById(R.id.container) as GimapResult

    /** Runs the main looper until [done] holds: the screens' work runs on a background thread. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }

    @Test
    fun addressOfAProviderWithItsOwnSignInGoesBackToTheCaller() {
        val activity = open()
        val screen = loginScreen(activity)
        assertEquals(GimapResult.Status2.EMAIL, screen.currentState)
        assertEquals(View.GONE, screen.passwordInput.visibility)

        screen.emailInput.editText.setText("someone@gmail.com")
        screen.continueButton.performClick()
        awaitMain { activity.isFinishing }

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("someone@gmail.com", shadow.resultIntent.getStringExtra("authAccount"))
        assertEquals(MailProvider.GOOGLE, shadow.resultIntent.getSerializableExtra("configuration_to_relogin_with"))
    }

    @Test
    fun addressOfAnyOtherProviderAsksForItsPassword() {
        val activity = open()
        val screen = loginScreen(activity)

        screen.emailInput.editText.setText("someone@example.org")
        screen.continueButton.performClick()
        awaitMain { screen.currentState == GimapResult.Status2.LOGIN }

        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, screen.passwordInput.visibility)
        assertEquals(activity.getString(R.string.passport_login), screen.continueButton.text.toString())
    }

    @Test
    fun imapSettingsScreenAnswersTheBackendsErrors() {
        val activity = open()
        loginScreen(activity).serverPrefsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val imap = activity.supportFragmentManager.findFragmentById(R.id.container) as ImapSettingsFragment

        // A click on the SSL row flips the switch; one beside the port field puts the cursor there.
        val wasSsl = imap.sslSwitch.isChecked
        imap.requireView().findViewById<View>(R.id.gimap_checkbox_ssl_container).performClick()
        assertEquals(!wasSsl, imap.sslSwitch.isChecked)
        imap.requireView().findViewById<View>(R.id.gimap_input_port_container).performClick()
        assertTrue(imap.portInput.hasFocus())

        // Wrong credentials: the form tells so and keeps sign-in off until the user edits it.
        imap.signInButton.isEnabled = true
        (imap.viewModel as BaseViewModel).errors.value =
            com.yandex.passport.internal.ui.ErrorCode(ErrorCode.IMAP_BAD_CREDENTIALS.code)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(imap.signInButton.isEnabled)
        assertEquals(View.VISIBLE, imap.errorTitleView.visibility)
        assertEquals(activity.getString(R.string.passport_gimap_server_prefs_err_common_text), imap.errorTextView.text.toString())

        // The backend wants SMTP settings too: the SMTP screen opens, asking for the address.
        (imap.viewModel as BaseViewModel).errors.value =
            com.yandex.passport.internal.ui.ErrorCode(ErrorCode.SMTP_INCOMPLETE_PARAMS.code)
        shadowOf(Looper.getMainLooper()).idle()
        val smtp = activity.supportFragmentManager.findFragmentById(R.id.container) as SmtpSettingsFragment
        assertEquals(View.VISIBLE, smtp.emailInput.visibility)
    }
}
