/*
 * Checks and requests Android runtime permissions and system settings for location, camera,
 * notifications and storage, suspending until the user answers. Each request method first checks
 * the current state and returns true at once if nothing is needed. Otherwise it sends a request
 * with a fixed code through the listener, then suspends on the dispatcher for the result carrying
 * that same code. The two settings methods instead open a settings screen for result and re-read
 * the real state once it returns.
 */
package app.platform.prefs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.bradenix.network.permissions.PermissionRequestListener
import app.bradenix.network.permissions.PermissionResultDispatcher

class PermissionsHandler(
    private val context: Context,
    private val appPackage: String,
    private val activityStarter: ActivityStarter,
    private val activityResultDispatcher: ResultAwaiter,
    private val permissionRequestListener: PermissionRequestListener,
    private val permissionResultDispatcher: PermissionResultDispatcher
) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Android 13 (TIRAMISU) uses per-media read permissions, so image access is requested there
     * and the legacy storage permission is requested below it.
     */
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    companion object {
        private val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * True only when both fine and coarse are granted; coarse alone gives false.
     */
    fun hasLocationPermission(): Boolean {
        return locationPermissions.all(::isPermissionGranted)
    }

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationEnabled(): Boolean {
        // Below API 28, location counts as on when either the network or the GPS provider is
        // enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManagerCompat.isLocationEnabled(locationManager)
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    suspend fun requestCameraPermission(): Boolean {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            return true
        }

        // Request code 305 pairs this request with the awaited result below, so both calls must
        // use the same value.
        permissionRequestListener.requestPermissions(arrayOf(Manifest.permission.CAMERA), 305)
        return permissionResultDispatcher
            .awaitPermissionsResult(305)
            .grantedPermissions
            .contains(Manifest.permission.CAMERA)
    }

    suspend fun requestLocationPermission(): Boolean {
        if (hasLocationPermission()) {
            return true
        }

        permissionRequestListener.requestPermissions(locationPermissions.toTypedArray(), 303)
        // Because of containsAll, a user who grants only approximate location gets false.
        return permissionResultDispatcher
            .awaitPermissionsResult(303)
            .grantedPermissions
            .containsAll(locationPermissions)
    }

    suspend fun requestPostNotificationsPermission(): Boolean {
        // Below API 33, notifications need no runtime permission, so there is nothing to ask and
        // the method reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            return true
        }

        permissionRequestListener.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 307)
        return permissionResultDispatcher
            .awaitPermissionsResult(307)
            .grantedPermissions
            .contains(Manifest.permission.POST_NOTIFICATIONS)
    }

    suspend fun requestReadExternalStoragePermission(): Boolean {
        if (isPermissionGranted(storagePermission)) {
            return true
        }

        permissionRequestListener.requestPermissions(arrayOf(storagePermission), 306)
        return permissionResultDispatcher
            .awaitPermissionsResult(306)
            .grantedPermissions
            .contains(storagePermission)
    }

    suspend fun tryToEnableGeolocation(): Boolean {
        if (isLocationEnabled()) {
            return true
        }

        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activityStarter.startActivityForResult(intent, 302)
        // The awaited result is not inspected; whether the user turned location on is read back
        // from LocationManager afterwards.
        activityResultDispatcher.awaitResult(302)

        return isLocationEnabled()
    }

    suspend fun tryToEnableNotifications(): Boolean {
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return true
        }

        // Opens the notification settings page for the package named by appPackage rather than the
        // global settings.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, appPackage)
        activityStarter.startActivityForResult(intent, 301)
        activityResultDispatcher.awaitResult(301)

        return notificationManagerCompat.areNotificationsEnabled()
    }
}
