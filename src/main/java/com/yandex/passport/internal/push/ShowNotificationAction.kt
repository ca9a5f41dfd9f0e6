/*
 * Callable that shows the notification for the activity's pushPayload through the activity's
 * notificationHelper.
 */
package com.yandex.passport.internal.push

internal class ShowNotificationAction(val activity: NotificationsBuilderActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationHelper.showNotification(activity.pushPayload)
    }
}
