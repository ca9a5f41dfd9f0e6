/*
 * Checks how sign-in results, challenge outcomes and user menu responses become Activity results,
 * each a result code plus extras in a data Intent. It also checks how the UI theme is chosen and
 * mapped to the sloth theme.
 */
package app.bradenix.network

import android.app.Activity
import android.app.Application
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.api.Response
import com.yandex.passport.api.Theme
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassportResultsTest {

    @Test
    fun `a sign-in result goes back with the code of its outcome and the signed-in account`() {
        // The account uses Uid TESTING/42, the PASSWORD screen, "phone" as the additional action
        // and a phone number. Each value is read back from its own extras key.
        val loggedIn = LoginResult.LoggedIn(Uid.from(Environment.TESTING, 42L), null, LoginScreen.PASSWORD, "phone", null, "+70000000000")
            .toActivityResult()
        assertEquals(Activity.RESULT_OK, loggedIn.resultCode)
        val extras = loggedIn.data!!.extras!!
        // The environment is stored by its integer field, the uid as a long, and the login screen
        // by its enum ordinal. Reordering LoginScreen would therefore change what a receiver
        // reads.
        assertEquals(Environment.TESTING.integer, extras.getInt("passport-login-result-environment"))
        assertEquals(42L, extras.getLong("passport-login-result-uid"))
        assertEquals(LoginScreen.PASSWORD.ordinal, extras.getInt("passport-login-action"))
        assertEquals("phone", extras.getString("passport-login-additional-action"))
        assertEquals("+70000000000", extras.getString("phone-number"))

        assertEquals(Activity.RESULT_CANCELED, LoginResult.Cancelled.toActivityResult().resultCode)
        // Dismissed, Failed and OpenUrl carry the plain codes 6, 13 and 42 rather than Activity
        // constants, so any receiver has to compare against these numbers.
        assertEquals(6, LoginResult.Dismissed.toActivityResult().resultCode)
        val error = IllegalStateException("boom")
        val failed = LoginResult.Failed(error).toActivityResult()
        assertEquals(13, failed.resultCode)
        // A failure carries its throwable under the "exception" key, and the test expects the same
        // instance back.
        assertSame(error, failed.data!!.extras!!.getSerializable("exception"))
        val openUrl = LoginResult.OpenUrl(CommonUrl("https://example.test/a"), "purpose").toActivityResult()
        assertEquals(42, openUrl.resultCode)
        assertEquals("purpose", openUrl.data!!.extras!!.getString("passport-result-purpose"))
    }

    @Test
    fun `a challenge outcome is ok only when its action went ahead`() {
        // Only Started counts as OK. Completed and Dismissed both give CANCELED, and Dismissed
        // comes with no data Intent at all.
        assertEquals(Activity.RESULT_OK, AuthOutcome.Started.toLoginResult().resultCode)
        assertEquals(Activity.RESULT_CANCELED, AuthOutcome.Completed.toLoginResult().resultCode)
        assertEquals(Activity.RESULT_CANCELED, AuthOutcome.Dismissed.toLoginResult().resultCode)
        assertNull(AuthOutcome.Dismissed.toLoginResult().data)
        val error = RuntimeException("fail")
        // A failed challenge uses the same code 13 and "exception" key as a failed sign-in.
        val failed = AuthOutcome.Failed(error).toLoginResult()
        assertEquals(13, failed.resultCode)
        assertSame(error, failed.data!!.extras!!.getSerializable("exception"))
    }

    @Test
    fun `the user menu hands back the chosen link or item, and closing without a choice is cancelled`() {
        // A chosen link gives code 42 with the link under "url", and a chosen item gives OK with
        // "item". Empty gives CANCELED and Failure gives 13. toSlothResult is used both as an
        // extension and as a top-level function.
        val url = Response.SuccessUrl(CommonUrl("https://example.test/menu"), "settings").toSlothResult()
        assertEquals(42, url.resultCode)
        assertEquals("https://example.test/menu", url.data!!.extras!!.getString("url"))
        val item = toSlothResult(Response.SuccessItem("logout", null))
        assertEquals(Activity.RESULT_OK, item.resultCode)
        assertEquals("logout", item.data!!.extras!!.getString("item"))
        assertEquals(Activity.RESULT_CANCELED, Response.Empty.toSlothResult().resultCode)
        assertEquals(13, Response.Failure(IllegalStateException()).toSlothResult().resultCode)
    }

    @Test
    @Config(qualifiers = "night")
    fun `the system theme follows the night mode and sloth keeps following the system`() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(Theme.DARK, getUiTheme(context))
        assertEquals(SlothTheme.FOLLOW_SYSTEM, Theme.FOLLOW_SYSTEM.toSlothTheme())
        assertEquals(SlothTheme.DARK, Theme.DARK.toSlothTheme())
        assertEquals(SlothTheme.LIGHT, Theme.LIGHT.toSlothTheme())
    }
}
