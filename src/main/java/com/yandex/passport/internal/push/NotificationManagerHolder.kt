/*
 * Wraps a NotificationManagerCompat obtained once from the given context when the holder is built.
 */
package com.yandex.passport.internal.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

internal open class NotificationManagerHolder(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
