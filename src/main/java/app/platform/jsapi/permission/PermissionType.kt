/*
 * Three permission kinds with jsName strings; the empty companion object lets extensions attach to
 * PermissionType.
 */
package app.platform.jsapi.permission

enum class PermissionType(val jsName: String) {
    ENABLE_NOTIFICATIONS("notifications"),
    ENABLE_LOCATION("deviceLocation"),
    LOCATION_PERMISSION("locationAccess");

    companion object
}
