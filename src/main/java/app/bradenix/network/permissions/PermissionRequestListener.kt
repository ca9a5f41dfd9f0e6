package app.bradenix.network.permissions

/**
 * Asks the system for runtime permissions on behalf of the page.
 */
interface PermissionRequestListener {
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
