/*
 * Records the SSO version read from the app's meta-data into preferences, and resets the stored
 * version to 0 while SSO is disabled. When the stored version is below 70000, it first bootstraps.
 * For each resolved group it tries applications in order until one syncs, then it announces a
 * bootstrap. The new version is saved last, so an exception from resolve or announce leaves the
 * old value, and the work repeats on the next call.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.content.pm.PackageManager
import app.logging.LogLevel2
import app.logging.Log2
import com.yandex.passport.internal.sso.SsoExperimentGate
import com.yandex.passport.internal.sso.SsoSessionHelper
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer
import com.yandex.passport.internal.storage.PreferenceStorage

class SsoVersionUpdater(private val context: Context,
                        private val preferenceStorage: PreferenceStorage,
                        private val ssoBootstrapHelper: SsoSessionHelper,
                        private val ssoDisabler: SsoExperimentGate
) {

    fun updateSsoVersion() {
        if (ssoDisabler.isSsoDisabled) {
            // Resetting to 0 makes a later call bootstrap again once SSO is re-enabled, if the
            // meta-data version is above 0.
            preferenceStorage.ssoVersion = 0
            return
        }

        val storedVersion = preferenceStorage.ssoVersion
        // Missing meta-data or a missing key gives 0. A stored value of 0 then returns early
        // below.
        val currentSsoVersion =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getInt("com.yandex.auth.INTERNAL_VERSION", 0) ?: 0
        if (storedVersion >= currentSsoVersion) {
            return
        }

        // With stored 0 and current 80000, the bootstrap runs. With stored 70000 and current
        // 80000, it is skipped and only 80000 is saved.
        if (storedVersion < 70000) {
            for (pair in ssoBootstrapHelper.resolver.resolve()) {
                for (application in pair.applications) {
                    try {
                        ssoBootstrapHelper.accountsSyncHelper.syncAccount(application.clientId, SsoAccountsSyncHelper.SyncOperation.BOOTSTRAP)
                        break // the first application that syncs successfully is enough
                    } catch (e: Exception) {
                        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Failed to sync action with ${application.clientId}", e)
                    }
                }
            }

            // Runs even when no sync succeeded.
            ssoBootstrapHelper.announcer.announce(SsoAnnouncer.Operation.BOOTSTRAP)
        }

        preferenceStorage.ssoVersion = currentSsoVersion
    }
}
