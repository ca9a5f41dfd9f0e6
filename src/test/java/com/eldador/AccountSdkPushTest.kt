package com.eldador

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.yandex.go.push.firebase.internal.FirebasePushService
import com.yandex.passport.R
import com.yandex.passport.internal.database.DatabaseWrapper
import com.yandex.passport.internal.di.DependencyContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account SDK's own pushes, as Firebase hands them to the app's push service: the SDK gets them
 * and posts its notification for the stored account they name.
 */
class AccountSdkPushTest : PassportScreenTest() {

    @Test
    fun suspiciousSignInPushPostsTheSdksNotificationForAStoredAccountOnly() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        val uid = passport.storeAccount(7401, "token-7401", "lena")
        // Saving the account subscribes it to the SDK's pushes at the backend, in the background.
        val subscriptions = DatabaseWrapper(component.getDatabaseHelper())
        val deadline = System.currentTimeMillis() + 30_000
        while (subscriptions.findByUid(uid) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull("the saved account was never subscribed to pushes", subscriptions.findByUid(uid))

        // The app is not on screen, so the SDK posts a notification rather than opening its screen.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val notifications = app.getSystemService(NotificationManager::class.java)
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        fun securityPush(uid: Long) = RemoteMessage(
            "passport", "m-$uid", null,
            mapOf("am_event" to "security", "uid" to "$uid", "timestamp" to "1700000000000", "push_id" to "s-$uid"),
        )

        service.onMessageReceived(securityPush(7401))
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("com.yandex.passport", posted.channelId)
        assertEquals(app.getString(R.string.passport_push_warn_push_title), shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.passport_push_toast_change_button), posted.actions.single().title)

        notifications.cancelAll()
        service.onMessageReceived(securityPush(7402))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
