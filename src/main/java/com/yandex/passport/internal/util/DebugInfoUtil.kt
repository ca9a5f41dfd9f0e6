package com.yandex.passport.internal.util

import android.content.ContentResolver
import android.content.pm.PackageManager
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder

/**
 * Gathers what a developer needs to know about the sign-in on this device: the host application,
 * the device id, the accounts and the experiments.
 */
class DebugInfoUtil(
    private val packageName: String,
    private val packageManager: PackageManager,
    private val contentResolver: ContentResolver,
    private val analyticsHelper: AnalyticsHelper,
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
    private val accountsRetriever: AccountsRetriever,
    private val experimentsHolder: ExperimentsHolder,
) {

    /**
     * The information as lines of "name: value". Reads the accounts, so not for the main thread.
     */
    fun collect(): String = buildString {
        appendLine("package: $packageName")
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        appendLine("version: $versionName")
        appendLine("device id: ${analyticsHelper.getDeviceId()}")
        val accounts = accountsRetriever.retrieve().accounts
        appendLine("accounts: ${accounts.size}")
        for (account in accounts) {
            appendLine("  ${account.name}")
        }
        for ((key, value) in experimentsHolder.preferences.all) {
            if (key != ExperimentsHolder.LAST_UPDATED_TIME) {
                appendLine("experiment $key: $value")
            }
        }
    }
}
