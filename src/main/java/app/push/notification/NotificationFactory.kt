/*
 * Registers the app's notification channels when constructed and posts notifications for pushes.
 * show settles the title and body, createPendingIntent builds the tap target from the payload, and
 * buildNotification configures a dismiss-on-tap, big-text notification on the chosen channel. The
 * posted notification's id is taken from the pending intent's hash code. The property initializers
 * run before init, so the channels exist before any show call can reach the manager.
 */
package app.push.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.eldador.R
import com.yandex.go.platform.web_api.data.Payload
import com.yandex.go.push.factory.internal.DeeplinkActivity
import com.yandex.go.ui.PlatformActivity
import kotlinx.serialization.json.Json

class NotificationFactory(
    private val context: Context,
) {
    private val notificationManager = NotificationManagerCompat.from(context)

    /** Shows a push's notification: the message is the body, on the default channel. */
    internal fun showNotification(title: String?, message: String, payload: Payload?) =
        show(title, message, payload = payload)

    internal fun show(
        title: String?,
        body: String,
        channel: Channel = Channel.DEFAULT,
        payload: Payload? = null
    ) {
        val pendingIntent = createPendingIntent(payload)

        val notification = when {
            title.isNullOrEmpty() -> {
                // Without a title, the text before a literal "\n" becomes the title
                val i = body.indexOf("\\n")
                var newTitle: String? = null
                var newBody: String = body
                // For a body of "Sale\nToday" with a literal backslash-n, i is 4, giving the title
                // "Sale" and the body "Today"; when i is 0 or -1, the whole body stays as it is
                // and there is no title.
                if (i > 0) {
                    newTitle = body.substring(0, i)
                    newBody = body.substring(i + 2)
                }
                // An empty body left after the split becomes null, so only the title shows.
                buildNotification(
                    newBody.ifEmpty { null },
                    newTitle,
                    channel,
                    pendingIntent,
                )
            }
            else -> {
                buildNotification(
                    body,
                    title,
                    channel,
                    pendingIntent,
                )
            }
        }
        val id = pendingIntent.hashCode()
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        notificationManager.notify(id, notification.build())
    }

    private fun buildNotification(
        body: CharSequence?,
        title: CharSequence?,
        channel: Channel,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // The channel id must match a channel created in init, or the system will not show the
        // notification on Android 8 and later.
        val builder = NotificationCompat.Builder(context, channel.channelId)
        builder.setSmallIcon(R.drawable.notification)
        builder.setColor(context.getColor(R.color.app_notification_color))
        builder.setContentIntent(pendingIntent)
        // Tapping opens the content intent and removes the notification; it is not pinned as
        // ongoing.
        builder.setAutoCancel(true)
        builder.setOngoing(false)
        builder.run {
            // -1 is Notification.DEFAULT_ALL: default sound, vibration and lights (the builder
            // sets FLAG_SHOW_LIGHTS with the lights).
            setDefaults(-1)
            val now = System.currentTimeMillis()
            setWhen(now)
        }
        builder.setContentTitle(title)
        builder.setContentText(body)
        // BigTextStyle lets the full body show when the notification is expanded, not just one
        // truncated line.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(body)
        builder.setStyle(style)
        return builder
    }

    /**
     * Chooses the target activity by payload kind: a raw object is JSON-encoded into the "payload"
     * extra for PlatformActivity, a deeplink becomes the VIEW data for DeeplinkActivity, and no
     * payload opens PlatformActivity with no extras.
     */
    private fun createPendingIntent(payload: Payload?): PendingIntent {
        val intent = Intent()

        when (payload) {
            is Payload.RawObject -> {
                intent.setClass(context, PlatformActivity::class.java)
                intent.putExtra("payload", Json.encodeToString(Payload.PayloadSerializer, payload))
            }

            is Payload.Deeplink -> {
                intent.setClass(context, DeeplinkActivity::class.java)
                intent.data = Uri.parse(payload.deeplink)
                intent.action = Intent.ACTION_VIEW
            }

            null -> {
                intent.setClass(context, PlatformActivity::class.java)
            }
        }


        // SINGLE_TOP delivers the intent to an instance already on top instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The request code is the current time truncated to Int, so pending intents made in
        // different milliseconds stay separate; without it, FLAG_UPDATE_CURRENT would overwrite
        // the extras of an earlier matching one.
        val id = System.currentTimeMillis().toInt()
        return PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Notification channels that can be used to send push notifications
     */
    enum class Channel(
        val channelId: String,
        @StringRes val nameRes: Int,
        val importance: Importance,
        val showBadge: Boolean
    ) {
        /**
         * The only channel, and the one show uses when no channel is given; showBadge lets the
         * launcher badge its notifications.
         */
        DEFAULT(
            channelId = "default",
            nameRes = R.string.notification_channel_default,
            importance = Importance.DEFAULT,
            showBadge = true
        )
    }

    /**
     * Module-level importance levels, mapped onto the NotificationManager constants in init.
     */
    enum class Importance {
        DEFAULT, HIGH, LOW;
    }

    /**
     * Creates one system channel for each Channel entry whenever a factory is built; recreating an
     * existing channel only updates its name. The loop skips an entry if the notification service
     * is unavailable.
     */
    init {
        Channel.values().forEach { value ->
            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return@forEach
            val importance = when (value.importance) {
                Importance.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                Importance.HIGH -> NotificationManager.IMPORTANCE_HIGH
                Importance.LOW -> NotificationManager.IMPORTANCE_LOW
            }
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    value.channelId,
                    context.resources.getString(value.nameRes),
                    importance
                ).apply {
                    setShowBadge(value.showBadge)
                }
            )
        }
    }
}
