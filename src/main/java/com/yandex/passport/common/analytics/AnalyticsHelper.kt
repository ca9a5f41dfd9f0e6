package com.yandex.passport.common.analytics

import android.content.Context
import android.os.Build
import com.yandex.passport.api.Logger2
import com.yandex.passport.common.value.Uuid

/**
 * The device's analytical ids and the calling application, as the backend and the web pages take
 * them. Absent values are left out of the maps.
 */
class AnalyticsHelper(
    private val context: Context,
    private val identifiersProvider: AnalyticalIdentifiersProvider,
    private val logger: Logger2? = null,
    private val eventReporter: Any? = null,
) {

    fun getDeviceId(): String? = identifiersProvider.getCurrentIdentifiers().deviceId

    /** The device id, as a magic link's return page carries it to find this device again. */
    fun getRetpath(): String? = getDeviceId()

    fun getUuid(): Uuid? = identifiersProvider.getCurrentIdentifiers().uuid?.let { Uuid(it) }

    /** The ids and the device description sent with sign-in requests, for the given application. */
    fun getAnalyticalData(appId: String?, appVersion: String?): Map<String, String> {
        val identifiers = identifiersProvider.getCurrentIdentifiers()
        return buildMap(
            "app_id" to appId,
            "app_version_name" to appVersion,
            "device_id" to identifiers.deviceId,
            "uuid" to identifiers.uuid,
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "app_platform" to "android",
        )
    }

    /** Parameters a web page of the sign-in flow gets. */
    fun getAnalyticsParams(deviceId: String?, appId: String?): Map<String, String> =
        buildMap(
            "device_id" to (deviceId ?: getDeviceId()),
            "uuid" to identifiersProvider.getCurrentIdentifiers().uuid,
            "app_id" to appId,
            "app_platform" to "android",
        )

    /** The calling application, sent with requests that carry no account. */
    fun createAnalyticsHeaders(packageName: String?, applicationVersion: String?): Map<String, String> =
        buildMap(
            "app_id" to packageName,
            "app_version_name" to applicationVersion,
            "device_id" to getDeviceId(),
        )

    private fun buildMap(vararg pairs: Pair<String, String?>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for ((key, value) in pairs) {
            if (!value.isNullOrEmpty()) map[key] = value
        }
        return map
    }
}
