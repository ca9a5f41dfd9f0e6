/*
 * Event paths under push_subscription for sending subscribe and unsubscribe, checking permission,
 * failing to get a token, and creating or dismissing a notification. Each one is a direct child of
 * the root.
 */
package com.yandex.passport.internal.report

internal object PushSubscriptionReport : EventPath(path = "push_subscription") {

    object SubscribeSend : EventPath(PushSubscriptionReport, "subscribe_send")
    object UnsubscribeSend : EventPath(PushSubscriptionReport, "unsubscribe_send")
    object PermissionCheck : EventPath(PushSubscriptionReport, "permission_check")
    object GetTokenError : EventPath(PushSubscriptionReport, "get_token_error")
    object NotificationCreate : EventPath(PushSubscriptionReport, "notification_create")
    object NotificationDismiss : EventPath(PushSubscriptionReport, "notification_dismiss")
}
