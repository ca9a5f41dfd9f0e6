/*
 * Drives DomikActivity through a SAML single sign-on request under Robolectric. startSamlSso
 * builds the passport component through the application, then starts the activity with a SamlSso
 * action for AUTH_URL. browserReturns checks that the activity launched SocialBrowserActivity with
 * that URL and feeds it a result. Each test calls startSamlSso before browserReturns, because the
 * latter reads the next activity started for result.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikAuthAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The SAML single sign-on, asked of the sign-in host: the organisation's page opens in the
 * browser, and the track the browser comes back with opens its passport session page in the
 * screen's web view; a browser that comes back without a sign-in closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class SamlSsoFragmentTest {

    companion object {
        private const val AUTH_URL = "https://sso.example.org/saml/start?org=acme"
    }

    private fun startSamlSso(): DomikActivity {
        // The app's account helper begins the passport start, which builds the component the
        // sign-in host takes.
        (RuntimeEnvironment.getApplication() as RidaApplication).getComponent().pushAck
        // The line above only touches pushAck to start the build; this latch wait blocks until the
        // component exists and fails with this message after 60 s.
        assertTrue("the passport component was never built", DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        val properties = LoginProperties(filter = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())
        val intent = Intent(RuntimeEnvironment.getApplication(), DomikActivity::class.java)
            .putExtras(properties.toBundle())
            .putExtra(DomikActivity.KEY_EXTERNAL_AUTH_REQUEST, DomikAuthAction.SamlSso(AUTH_URL))
        val activity = Robolectric.buildActivity(DomikActivity::class.java, intent).setup().get()
        // Runs the main looper's queued work so the fragment is attached and the browser start has
        // happened before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun browserReturns(activity: DomikActivity, resultCode: Int, data: Intent?) {
        // nextStartedActivityForResult removes the queued start, so each test can read it only
        // once.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SocialBrowserActivity::class.java.name, started.intent.component?.className)
        assertEquals(Uri.parse(AUTH_URL), started.intent.data)
        // Delivers the result as if the browser activity had ended, then idles the looper so the
        // handling runs before the assertions.
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTrackTheBrowserBringsOpensItsPassportSessionPage() {
        val activity = startSamlSso()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as SamlSsoFragment

        // The return link carries track_id=abc123; the assertions below expect that same value in
        // the query of the page the web view loads.
        browserReturns(activity, Activity.RESULT_OK, Intent().setData(Uri.parse("ru.example.passport://saml?track_id=abc123")))

        val loaded = Uri.parse(shadowOf(fragment.webView).lastLoadedUrl)
        assertTrue("loaded $loaded", loaded.path.orEmpty().contains("auth/session"))
        assertEquals("abc123", loaded.getQueryParameter("track_id"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aBrowserThatComesBackWithoutASignInClosesTheScreen() {
        val activity = startSamlSso()

        browserReturns(activity, Activity.RESULT_CANCELED, null)

        assertTrue(activity.isFinishing)
    }
}
