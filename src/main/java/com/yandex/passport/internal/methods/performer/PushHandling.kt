package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.push.PushHelper
import com.yandex.passport.internal.push.PushPayload

/** Shows the notification of [pushPayload]; a null payload shows nothing. */
internal fun PushHelper.handlePush(pushPayload: PushPayload?) {
    if (pushPayload == null) return
    DependencyContainer.getPassportProcessGlobalComponent().notificationHelper.showNotification(pushPayload)
}
