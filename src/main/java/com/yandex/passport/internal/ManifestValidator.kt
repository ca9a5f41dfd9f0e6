package com.yandex.passport.internal

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.legacy.LegacyLogger

/**
 * Checks at the start of the SDK's process that the application's manifest declares what the SDK
 * needs, reading it through [packageManager]. Each check adds an [IllegalStateException] to the
 * list it is given; the start decides which lists abort it.
 */
class ManifestValidator(
    @JvmField val application: Application,
    private val reporter: IReporterInternal,
    @JvmField val credentials: PassportCredentials?,
) {
    @JvmField
    val packageManager: PackageManager = application.packageManager

    @JvmField
    val packageName: String = application.packageName

    fun addError(errors: MutableList<IllegalStateException>, message: String) {
        errors.add(IllegalStateException(message))
    }

    /**
     * Looks up [className] of [kind] ([ACTIVITY], [SERVICE], [RECEIVER] or [PROVIDER]) in the
     * manifest; [purpose] tells what the SDK needs it for. With [mustBeExported] it must also be
     * exported. Returns its component name either way.
     */
    fun checkComponent(
        errors: MutableList<IllegalStateException>,
        className: String,
        purpose: String,
        kind: Int,
        mustBeExported: Boolean,
    ): ComponentName {
        val componentName = ComponentName(packageName, className)
        val info = findComponent(componentName, kind)
        if (info == null) {
            addError(errors, "$ERROR_PREFIX $className, needed for $purpose, is not declared in AndroidManifest.xml")
        } else if (mustBeExported && !info.exported) {
            addError(errors, "$ERROR_PREFIX $className, needed for $purpose, must be declared with android:exported=\"true\"")
        }
        return componentName
    }

    /**
     * [className] of [kind] must be among the components of this package that answer [intent].
     */
    fun checkIntentFilter(errors: MutableList<IllegalStateException>, className: String, intent: Intent, kind: Int) {
        val answering = when (kind) {
            ACTIVITY -> packageManager.queryIntentActivities(intent, 0).map { it.activityInfo }
            SERVICE -> packageManager.queryIntentServices(intent, 0).map { it.serviceInfo }
            RECEIVER -> packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo }
            else -> throw IllegalArgumentException("unknown component kind $kind")
        }
        if (answering.none { it != null && it.packageName == packageName && it.name == className }) {
            addError(
                errors,
                "$ERROR_PREFIX $className has no intent-filter for action ${intent.action}" +
                    (intent.categories?.let { " with categories $it" } ?: "") +
                    (intent.data?.let { " and data $it" } ?: "")
            )
        }
    }

    /**
     * An intent of this package for [action], with [category] and [data] where given.
     */
    fun intentOf(action: String, category: String?, data: Uri?): Intent =
        Intent(action).setPackage(packageName).apply {
            if (category != null) addCategory(category)
            if (data != null) setData(data)
        }

    /**
     * The sync service must name its sync adapter in its meta-data.
     */
    fun checkSyncAdapter(errors: MutableList<IllegalStateException>, serviceInfo: ServiceInfo) {
        if (serviceInfo.metaData?.get("android.content.SyncAdapter") == null) {
            addError(
                errors,
                "$ERROR_PREFIX There is no android.content.SyncAdapter meta-data in ${serviceInfo.name} declaration"
            )
        }
    }

    /** Network access: every backend call needs it. */
    fun checkNetworkPermissions(errors: MutableList<IllegalStateException>) {
        checkPermission(errors, Manifest.permission.INTERNET)
        checkPermission(errors, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /** Every screen of the SDK is opened through the router activity. */
    fun checkRouterActivity(errors: MutableList<IllegalStateException>) {
        checkComponent(errors, "com.yandex.passport.internal.ui.router.GlobalRouterActivity", "opening the SDK's screens", ACTIVITY, false)
    }

    /** The sync provider with the authority the SDK's sync uses. */
    fun checkSyncProvider(errors: MutableList<IllegalStateException>) {
        val className = "com.yandex.passport.internal.core.sync.SyncProvider"
        checkComponent(errors, className, "accounts synchronization", PROVIDER, false)
        val authority = "$packageName.passport.sync"
        val provider = packageManager.resolveContentProvider(authority, 0)
        if (provider == null || provider.name != className) {
            addError(errors, "$ERROR_PREFIX $className must be declared with android:authorities=\"$authority\"")
        }
    }

    /** The social sign-in returns to the browser activity through the package's own scheme. */
    fun checkSocialBrowserActivity(errors: MutableList<IllegalStateException>) {
        val className = "com.yandex.passport.internal.ui.browser.SocialBrowserActivity"
        checkComponent(errors, className, "social sign-in in a browser", ACTIVITY, true)
        checkIntentFilter(
            errors,
            className,
            intentOf(Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, Uri.parse("$packageName.passport://")),
            ACTIVITY
        )
    }

    /** Push notifications of the SDK report their dismissal to this receiver. */
    fun checkNotificationReceiver(errors: MutableList<IllegalStateException>) {
        checkComponent(
            errors, "com.yandex.passport.internal.push.NotificationDismissedReceiver", "push notifications", RECEIVER, false
        )
    }

    /** The push subscription is run as a job only with this permission. */
    fun checkWakeLockPermission(errors: MutableList<IllegalStateException>) {
        checkPermission(errors, Manifest.permission.WAKE_LOCK)
    }

    /** The accounts live in the system account manager. */
    fun checkAccountPermissions(errors: MutableList<IllegalStateException>) {
        checkPermission(errors, Manifest.permission.GET_ACCOUNTS)
    }

    /** The sync of the accounts reads and writes the system sync settings. */
    fun checkSyncPermissions(errors: MutableList<IllegalStateException>) {
        checkPermission(errors, Manifest.permission.READ_SYNC_SETTINGS)
        checkPermission(errors, Manifest.permission.WRITE_SYNC_SETTINGS)
    }

    /**
     * Logs each error of [errors] and reports it to the analytics reporter.
     */
    fun report(errors: List<IllegalStateException>) {
        for (error in errors) {
            LegacyLogger.error("validateAndThrow", error)
            reporter.reportError(error.message ?: ERROR_PREFIX, error)
        }
    }

    private fun checkPermission(errors: MutableList<IllegalStateException>, permission: String) {
        val requested = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (requested == null || permission !in requested) {
            addError(errors, "$ERROR_PREFIX Permission $permission is not requested in AndroidManifest.xml")
        }
    }

    private fun findComponent(componentName: ComponentName, kind: Int): ComponentInfo? = try {
        when (kind) {
            ACTIVITY -> packageManager.getActivityInfo(componentName, 0)
            SERVICE -> packageManager.getServiceInfo(componentName, 0)
            RECEIVER -> packageManager.getReceiverInfo(componentName, 0)
            PROVIDER -> packageManager.getProviderInfo(componentName, 0)
            else -> throw IllegalArgumentException("unknown component kind $kind")
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        const val ACTIVITY = 1
        const val SERVICE = 2
        const val RECEIVER = 3
        const val PROVIDER = 4

        private const val ERROR_PREFIX = "Passport library verification error:"

        /**
         * The packages of the SDK's own sample applications, which may use the sample credentials.
         */
        @JvmField
        val SAMPLE_PACKAGES: Set<String> = emptySet()

        /**
         * The client credentials of the sample application. The tree does not hold them, so no
         * application's credentials are taken for them.
         */
        @JvmField
        val SAMPLE_CREDENTIALS: PassportCredentials? = null
    }
}
