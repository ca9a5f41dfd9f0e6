package com.yandex.passport.common.analytics

/**
 * Контейнер для идентификаторов DeviceId и UUID.
 *
 * Один из идентификаторов может быть null.
 */
data class AnalyticalIdentifiers(

    val deviceId: String? = null,

    val uuid: String? = null
) {

    /**
     * Present values print wrapped as DeviceId(value=...) or Uuid(value=...); absent ones print as
     * bare null.
     */
    override fun toString(): String =
        "AnalyticalIdentifiers(deviceId=" +
            (if (deviceId == null) "null" else "DeviceId(value=$deviceId)") +
            ", uuid=" +
            (if (uuid != null) "Uuid(value=$uuid)" else "null") +
            ")"
}
