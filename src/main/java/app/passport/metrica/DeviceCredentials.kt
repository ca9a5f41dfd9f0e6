/*
 * Pairs two nullable ids, a UUID and a device id.
 */
package app.passport.metrica

class DeviceCredentials(
    val uuid: String?,
    val deviceId: String?
)
