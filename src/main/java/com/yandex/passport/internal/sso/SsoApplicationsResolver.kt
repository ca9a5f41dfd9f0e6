package com.yandex.passport.internal.sso

import android.content.Context
import android.content.pm.PackageManager

/**
 * Finds the installed applications that share accounts with this one: those that carry the SDK's
 * version meta-data and are signed with this application's certificate.
 */
class SsoApplicationsResolver(private val context: Context) {

    internal fun resolve(): List<SsoGroup> {
        val packageManager = context.packageManager
        val applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { info ->
                info.packageName != context.packageName &&
                    info.metaData?.containsKey(VERSION_KEY) == true &&
                    packageManager.checkSignatures(context.packageName, info.packageName) == PackageManager.SIGNATURE_MATCH
            }
            .map { SsoApplication(it.packageName) }
        return if (applications.isEmpty()) emptyList() else listOf(SsoGroup(applications))
    }

    fun isAllowed(packageName: String): Boolean =
        resolve().any { group -> group.applications.any { it.clientId == packageName } }

    companion object {
        const val VERSION_KEY = "com.yandex.auth.INTERNAL_VERSION"
    }
}
