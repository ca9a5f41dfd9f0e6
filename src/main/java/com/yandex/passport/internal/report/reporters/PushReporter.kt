/*
 * Reports push-notification events under a caller-chosen EventPath with uid, device id, app id and
 * message parameters, and only while pushReporting is on. reportEvent forwards to reportPush and
 * passes its dismissal action as the message.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.AppIdParam
import com.yandex.passport.internal.report.DeviceIdParam
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.NotificationMessageParam
import com.yandex.passport.internal.report.UidItem

internal class PushReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.pushReporting

    fun reportPush(path: EventPath, uid: Uid, deviceId: String, appId: String, message: String?) {
        path.reportParams(
            UidItem(uid),
            DeviceIdParam(deviceId),
            AppIdParam(appId),
            NotificationMessageParam(message ?: "")
        )
    }

    /**
     * [reportPush] under the names the notification helper passes; the action of dismissing the
     * notification goes as the message.
     */
    fun reportEvent(path: EventPath, uid: Uid, deviceId: String, appId: String, dismissedAction: String?) =
        reportPush(path, uid, deviceId, appId, dismissedAction)
}
