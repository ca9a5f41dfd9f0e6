package com.yandex.passport.internal.ui.suspicious

import android.app.ActivityManager
import android.app.NotificationManager
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.push.AmEventPushMessage
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * A suspicious sign-in push for a subscribed account, in the running app: its notification opens
 * the screen that tells where the sign-in came from; "It was me" closes it, and "Change password"
 * opens the account's signed-in page, whose session the screen exchanges for the account at the
 * stand-in backend.
 */
class SuspiciousEnterTest : PassportScreenTest() {

    /** The screen the notification of a suspicious sign-in push for a new account of [uidValue] opens. */
    private fun openedFromThePush(uidValue: Long, masterToken: String): SuspiciousEnterActivity {
        val app = RuntimeEnvironment.getApplication()
        val uid = passport.storeAccount(uidValue, masterToken, "Sue")
        val global = DependencyContainer.getPassportProcessGlobalComponent()
        // The push subscription is asked off the main thread, as the app's push registration asks it.
        thread { runBlocking { global.getPushSubscriptionManager().subscribe() } }.join()
        // The app is in the background, so the push shows a notification.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        global.getNotificationHelper().showNotification(
            AmEventPushMessage("security", null, "Firefox", "198.51.100.7", "Berlin", null, uid.value,
                System.currentTimeMillis(), "push-$uidValue", "New sign-in", "Was it you?", null)
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val screen = Robolectric.buildActivity(SuspiciousEnterActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        settle()
        return screen
    }

    @Test
    fun thePushsNotificationOpensTheSignInDetailsAndOkClosesThem() {
        val screen = openedFromThePush(8301, "master-sue")

        assertEquals("Berlin", screen.findViewById<TextView>(R.id.text_place_value).text.toString())
        assertEquals("198.51.100.7", screen.findViewById<TextView>(R.id.text_ip_value).text.toString())
        screen.findViewById<View>(R.id.button_all_ok).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun changePasswordsSignedInPageEndsWithItsSessionExchangedAtTheBackend() {
        val screen = openedFromThePush(8302, "master-sam")
        screen.findViewById<View>(R.id.button_change_password).performClick()
        settle()
        val step = shadowOf(screen).nextStartedActivityForResult
        val web = Robolectric.buildActivity(WebViewActivity::class.java, step.intent).setup().get()

        // Played as the web view loads the page: the session page sets its cookies and leads on.
        val page = shadowOf(web.webView).lastLoadedUrl
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.headerFields["Set-Cookie"]!!.forEach { CookieManager.getInstance().setCookie(page, it) }
        val next = connection.inputStream.bufferedReader().readText().substringAfter("url=").substringBefore('"')
        web.webViewClient.onPageStarted(web.webView, next, null)
        assertTrue(web.isFinishing)
        shadowOf(screen).receiveResult(step.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        settle()

        // The backend took the session: the screen ends, sending nobody to sign in again.
        assertTrue(screen.isFinishing)
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.component?.className == GlobalRouterActivity::class.java.name })
    }
}
