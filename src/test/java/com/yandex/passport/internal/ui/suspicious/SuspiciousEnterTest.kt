package com.yandex.passport.internal.ui.suspicious

import android.app.ActivityManager
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.push.AmEventPushMessage
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A suspicious sign-in push for a subscribed account, in the running app: its notification opens
 * the screen that tells where the sign-in came from.
 */
class SuspiciousEnterTest : PassportScreenTest() {

    @Test
    fun thePushsNotificationOpensTheSignInDetailsAndOkClosesThem() {
        val app = RuntimeEnvironment.getApplication()
        val uid = passport.storeAccount(8301, "master-sue", "Sue")
        val global = DependencyContainer.getPassportProcessGlobalComponent()
        // The push subscription is asked off the main thread, as the app's push registration asks it.
        thread { runBlocking { global.getPushSubscriptionManager().subscribe() } }.join()
        // The app is in the background, so the push shows a notification.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        global.getNotificationHelper().showNotification(
            AmEventPushMessage("security", null, "Firefox", "198.51.100.7", "Berlin", null, uid.value,
                System.currentTimeMillis(), "push-1", "New sign-in", "Was it you?", null)
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        val screen = Robolectric.buildActivity(SuspiciousEnterActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        settle()

        assertEquals("Berlin", screen.findViewById<TextView>(R.id.text_place_value).text.toString())
        assertEquals("198.51.100.7", screen.findViewById<TextView>(R.id.text_ip_value).text.toString())
        screen.findViewById<View>(R.id.button_all_ok).performClick()
        assertTrue(screen.isFinishing)
    }
}
