/*
 * Reports the given device id unchanged under "device_id".
 */
package com.yandex.passport.internal.report

internal class DeviceIdParam(deviceId: String) : ReportParam {
    override val name: String = "device_id"
    override val value: String = deviceId

    override fun shouldReport(): Boolean {
        return true
    }
}
