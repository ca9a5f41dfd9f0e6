package app.base.util.android

import android.content.Context
import android.content.pm.PackageManager

/**
 * The version name of this context's package, or null when the package manager does not know it.
 */
fun Context.getVersionName(): String? = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    null
}
