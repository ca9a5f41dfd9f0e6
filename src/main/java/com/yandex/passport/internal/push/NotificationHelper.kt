/*
 * Turns a received push payload into either an activity launch or a posted notification.
 * showNotification first finds the payload's uid in the current accounts snapshot and asks
 * pushSubscriber whether that account is still available, returning early if either check fails.
 * It then branches on the payload type. An AmEventPushMessage opens SuspiciousEnterActivity
 * directly in the foreground, or else posts a notification with a tap intent and a change-password
 * action. A WebViewPushMessage posts a notification that opens WebCardSlothActivity, carries a
 * dismissal broadcast and is reported to pushReporter; both branches share the
 * "com.yandex.passport" channel, PassportNotifications.TAG and ids taken from the timestamp in
 * seconds.
 */
package com.yandex.passport.internal.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import app.logging.Log2
import app.logging.LogLevel2
import app.time.duration
import app.bradenix.network.intToEnvironment
import app.bradenix.network.runBlockingWithResult
import app.bradenix.network.toCommonProperties
import app.bradenix.network.toSlothTheme
import com.yandex.passport.R
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.Theme
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.internal.PassportNotifications
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.report.PushSubscriptionReport
import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterActivity
import com.yandex.passport.internal.util.ForegroundUtils
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant

internal class NotificationHelper(
    private val context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val eventReporter: EventReporter2,
    private val pushReporter: PushReporter,
    private val identifiersProvider: AnalyticalIdentifiersProvider,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val pushSubscriber: PushSubscriber
) {
    @JvmField
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * ONE_SHOT lets each PendingIntent fire only once, and IMMUTABLE stops the receiving side from
     * filling in or changing the wrapped intent.
     */
    private val pendingIntentFlags: Int = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

    /**
     * Blocks the calling thread for up to five seconds while the analytical identifiers are
     * fetched; a failed fetch and a missing device id both give null.
     */
    fun getDeviceId(): String? = runBlockingWithResult {
        identifiersProvider.getAnalyticalIdentifiers(duration(seconds = 5)).deviceId?.let(::DeviceId)
    }.getOrNull()?.value

    /**
     * Integer division drops the milliseconds, so a timestamp of 5_500 gives 5; this value is the
     * notification id and the base of the request codes below.
     */
    fun PushPayload.getTimestampSeconds() = (timestamp / 1000).toInt()

    /** The id [showNotification] gives the notification of [pushPayload]. */
    fun getNotificationId(pushPayload: PushPayload): Int = pushPayload.getTimestampSeconds()

    fun showNotification(pushPayload: PushPayload) {
        val uid = pushPayload.uid

        // for security push and common push
        val account = accountsRetriever.accountsSnapshot.findByUid(uid)
        // Only web-view pushes report a bad payload for an unknown uid; any other payload type is
        // just logged and dropped.
        if (account == null) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Account with uid $uid not found")
            }
            if (pushPayload is WebViewPushMessage) {
                eventReporter.reporter.reportEvent(
                    AnalyticsEvents.WebCardPushEvent.badPayload,
                    emptyMap()
                )
            }
            return
        }

        // An account that is still stored but is no longer available to the subscriber gets no
        // notification.
        if (!pushSubscriber.isAccountAvailable(account.uid)) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Account with uid $uid was logout and can't show notificaiton")
            }
            return
        }

        if (pushPayload is AmEventPushMessage) {
            // The event is reported before the foreground check, so it is sent whether or not a
            // notification is posted.
            eventReporter.reportEvent(pushPayload)

            val timestamp = pushPayload.timestamp

            // The builder already has the icon, title, text and the payload timestamp as its when
            // time; the sound uri is applied only in the background path.
            val (uri, builder) = context.buildNotification(timestamp)

            val resultIntent = Intent(context, SuspiciousEnterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("push_payload", pushPayload)
            }

            // In the foreground no notification is posted at all; NEW_TASK is needed because
            // context need not be an activity.
            if (ForegroundUtils.isAppInForeground(context)) {
                context.startActivity(resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                // notify user and allow to move to the application
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    pushPayload.getTimestampSeconds() * 2,
                    resultIntent,
                    pendingIntentFlags
                )
                builder.setContentIntent(resultPendingIntent)

                // allow user to change their password
                val actionIntent = Intent(context, SuspiciousEnterActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("push_payload", pushPayload)
                    // This action is what lets the same activity tell the change-password button
                    // apart from a plain tap.
                    action = "com.yandex.passport.internal.CHANGE_PASSWORD"
                }

                val actionPendingIntent = PendingIntent.getActivity(
                    context,
                    pushPayload.getTimestampSeconds() * 2 + 1,
                    actionIntent,
                    pendingIntentFlags
                )
                builder.addAction(
                    0,
                    context.getString(R.string.passport_push_toast_change_button),
                    actionPendingIntent
                )

                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setAutoCancel(true)
                builder.setSound(uri)

                val channelId = "com.yandex.passport"
                // The channel is only created when absent, so editing its name, importance or
                // light color here does not affect devices where it already exists.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    val channel = NotificationChannel(
                        channelId,
                        context.getString(R.string.passport_account_type_passport),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.description = context.getString(R.string.passport_account_type_passport)
                    channel.enableLights(true)
                    channel.lightColor = Color.RED
                    notificationManager.createNotificationChannel(channel)
                }

                // Replaces the package-name channel id that the builder was created with.
                builder.setChannelId(channelId)
                val notification = builder.build()
                // Posting again with the same tag and id replaces the shown notification, so two
                // pushes within the same second collapse into one.
                notificationManager.notify(
                    PassportNotifications.TAG,
                    pushPayload.getTimestampSeconds(),
                    notification
                )
            }
        } else if (pushPayload is WebViewPushMessage) {
            // The same id serves as the notification id and as the request code of the dismissal
            // broadcast.
            val notificationId = pushPayload.getTimestampSeconds()

            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(context, context.packageName)
                .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
                .setContentTitle(pushPayload.title)
                .setContentText(pushPayload.message)
                .setAutoCancel(true)
                .setSound(uri)

            val requestCode = pushPayload.getTimestampSeconds() * 2
            // The filter is built only to carry the account's environment into SlothParams through
            // primaryEnvironment.
            val filter = AccountFilter.Builder()
                .setSecondaryEnvironment(null)
                .setPrimaryEnvironment(account.uid.environment)
                .includeAccountType(AccountType.SOCIAL)
                .build()
            val theme = Theme.FOLLOW_SYSTEM
            AuthProperties.Builder().build()

            // The payload's webviewUrl becomes the web card's address, shown for the resolved
            // account with the system-following theme.
            val builderParams = SlothVariant.WebCard(
                CommonUrl.from(Uri.parse(pushPayload.webviewUrl)),
                account.uid,
                theme.toSlothTheme(),
                null
            )

            val params = SlothParams(
                variant = builderParams,
                environment = intToEnvironment(filter.primaryEnvironment),
                properties = toCommonProperties(null)
            )

            val resultIntent = Intent(context, WebCardSlothActivity::class.java)
            // Everything WebCardSlothActivity receives travels as extras in this bundle.
            resultIntent.putExtras(params.toBundle())

            // notify user and allow to move to the application
            val resultPendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                resultIntent,
                pendingIntentFlags
            )
            builder.setContentIntent(resultPendingIntent)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

            builder.setStyle(NotificationCompat.BigTextStyle().bigText(pushPayload.message))

            // The payload message doubles as the dismissed-action value, both in the dismissal
            // broadcast and in the creation report below.
            val dismissAction = pushPayload.message
            val dismissIntent = Intent(context, NotificationDismissedReceiver::class.java)
                .setAction("com.yandex.passport.NOTIFICATION_DISMISS")
                .putExtra("app_id", applicationDetailsProvider.appId)
                .putExtra("device_id", getDeviceId())
                .putExtra("notification_message", dismissAction)
                .putExtra("uid", account.uid.toBundle())
            // Fires NotificationDismissedReceiver when the user clears the notification, carrying
            // the app id, device id, message and account uid.
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                dismissIntent,
                pendingIntentFlags
            )
            builder.setDeleteIntent(dismissPendingIntent)
            // setWhen takes milliseconds, so the raw timestamp is passed here rather than the
            // seconds value.
            builder.setWhen(pushPayload.timestamp)
            val channelId = "com.yandex.passport"
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    context.getString(R.string.passport_account_type_passport),
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = context.getString(R.string.passport_account_type_passport)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                notificationManager.createNotificationChannel(channel)
            }

            builder.setChannelId(channelId)
            val notification = builder.build()
            notificationManager.notify(
                PassportNotifications.TAG,
                notificationId,
                notification
            )
            // Reported only after notify has been called; a missing device id is sent as an empty
            // string.
            pushReporter.reportEvent(
                PushSubscriptionReport.NotificationCreate,
                uid = account.uid,
                deviceId = getDeviceId() ?: "",
                appId = applicationDetailsProvider.appId,
                dismissedAction = dismissAction
            )
        }
    }

    /**
     * Returns the sound uri apart from the builder, so the caller can attach it only when it
     * actually posts the notification.
     */
    private fun Context.buildNotification(timestamp: Long): Pair<Uri, NotificationCompat.Builder> {
        val notificationLabel = getString(R.string.passport_push_warn_push_text)
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, packageName)
            .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
            .setContentTitle(getString(R.string.passport_push_warn_push_title))
            .setContentText(notificationLabel)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationLabel))
            .setWhen(timestamp)

        return uri to builder
    }

    /**
     * Sends the push id and the payload's userUid as strings under the secure-push getPush event.
     */
    private fun EventReporter2.reportEvent(suspiciousEnterPush: AmEventPushMessage) {
        val keysAndValues = ArrayMap<String, String>()
        keysAndValues["push_id"] = suspiciousEnterPush.pushId
        keysAndValues["uid"] = suspiciousEnterPush.userUid.toString()
        reporter.reportEvent(AnalyticsEvents.SecurePushEvent.getPush, keysAndValues)
    }
}
