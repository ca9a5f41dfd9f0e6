package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.eldador.PassportScreenTest
import com.eldador.findText
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.R
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Auth SDK's consent screen, opened through the router for a stored account and a client the
 * stand-in backend knows: it shows the app and the scopes it asks for; accept hands the caller the
 * token for them, decline a cancelled result.
 */
class AuthSdkConsentTest : PassportScreenTest() {

    /** The screen for "client-1", once it shows its consent (or its token, where nothing is left to grant). */
    private fun openConsent(uidValue: Long, token: String): AuthSdkActivity {
        passport.backend.addClient("client-1", "Test app", "Login", "Your name")
        val uid = passport.storeAccount(uidValue, token, "Ivan")
        val request = AuthRequestData("client-1", "token", listOf("login:info"), LoginProperties.Builder().apply { this.uid = uid }.build())
        val app = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(
            GlobalRouterActivity::class.java,
            GlobalRouterActivity.createIntent(app, RoadSign.AUTH_SDK, bundleOf(AuthSdkActivity.KEY_PROPERTIES to request))
        ).setup().get()
        settle()
        val screen = Robolectric.buildActivity(AuthSdkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        settle()
        return screen
    }

    @Test
    fun acceptReturnsTheTokenForTheScopesShownAndAGrantedClientGetsItAtOnce() {
        val screen = openConsent(8201, "master-ivan")
        assertTrue(screen.findViewById<TextView>(R.id.text_app_name).text.contains("Test app"))
        assertNotNull("the consent shows no scope", screen.window.decorView.findText("Login"))

        screen.findViewById<View>(R.id.button_accept).performClick()
        settle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals("client-1-master-ivan", result.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN"))
        assertEquals("bearer", result.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE"))
        assertEquals(31536000L, result.getLongExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", 0))
        assertEquals("client-1", result.getStringExtra("com.yandex.auth.CLIENT_ID"))
        assertEquals(arrayListOf("Your name"), result.getStringArrayListExtra("com.yandex.auth.GRANTED_SCOPES"))

        // Asked again, the client the account granted gets its token without the consent.
        val again = openConsent(8201, "master-ivan")
        assertTrue(again.isFinishing)
        assertEquals("client-1-master-ivan", shadowOf(again).resultIntent.getStringExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN"))
    }

    @Test
    fun declineEndsTheScreenCancelled() {
        val screen = openConsent(8202, "master-petr")
        assertTrue(screen.findViewById<View>(R.id.layout_content).isShown)

        screen.findViewById<View>(R.id.button_decline).performClick()
        settle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
