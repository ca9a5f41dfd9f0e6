package com.yandex.passport.internal.push

import android.content.Context

/**
 * Tells whether notifications can be shown, through the [NotificationManagerHolder]'s manager.
 */
internal class PushAvailabilityDetector(context: Context) : NotificationManagerHolder(context)
