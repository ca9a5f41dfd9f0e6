package com.yandex.passport.internal.entities

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * What the system tells about an installed application's build: [isDebuggable] is null when the
 * package is not installed.
 */
class ClientAppInfo private constructor(private val isDebuggable: Boolean?) {

    fun isProduction(): Boolean = isDebuggable == false

    fun isDevelopment(): Boolean = isDebuggable == true

    /**
     * Both installed and of the same build kind.
     */
    fun isCompatibleWith(other: ClientAppInfo): Boolean = isDebuggable != null && isDebuggable == other.isDebuggable

    companion object {
        fun from(packageManager: PackageManager, packageName: String): ClientAppInfo {
            val flags = try {
                packageManager.getApplicationInfo(packageName, 0).flags
            } catch (e: PackageManager.NameNotFoundException) {
                return ClientAppInfo(null)
            }
            return ClientAppInfo(flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        }
    }
}
