package app.bradenix.network.permissions

import android.content.pm.PackageManager

/**
 * The system's answer to one permission request.
 */
class PermissionsResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray,
) {
    /** The requested permissions that were granted. */
    val grantedPermissions: Set<String>
        get() = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        }.toSet()
}
