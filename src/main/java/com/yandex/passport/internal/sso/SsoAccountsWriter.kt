/*
 * Exchanges SSO accounts with other apps as Bundles. getAccounts reads the stored accounts through
 * the sync helper and packs them for the caller. insertAccounts merges a caller's accounts in with
 * an INSERT sync. Both paths first report the uid of each account whose credentials value is null
 * or empty, tagged with the calling package. Only insertAccounts checks the caller with the
 * applications resolver, and it returns the same empty Bundle whether or not the caller was
 * allowed.
 */
package com.yandex.passport.internal.sso

import android.os.Bundle
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper

internal class SsoAccountsWriter(
    private val applicationsResolver: SsoApplicationsResolver,
    private val accountsSyncHelper: SsoAccountsSyncHelper,
    private val masterTokenReporter: AccountReporter
) {
    @Throws(SsoExperimentDisabledException::class)
    fun getAccounts(callingPackageName: String): Bundle {
        // The list that is read is both the source for the reports and what gets packed and
        // returned.
        val result = accountsSyncHelper.readAccounts()
        result
            // Report accounts whose credentials are missing or empty
            .filter { it.accountRow?.getPassportAccount()?.credentials?.value.isNullOrEmpty() }
            .forEach {
                masterTokenReporter.report(
                    event = AccountReportEvent.GET_ACCOUNT,
                    value = it.accountAction.uid,
                    additional = callingPackageName
                )
            }

        return SsoAccount.packAccounts(result)
    }

    fun insertAccounts(accounts: List<SsoAccount>, callingPackageName: String): Bundle {
        if (applicationsResolver.isAllowed(callingPackageName)) {
            accounts
                // Report accounts whose credentials are missing or empty
                .filter { it.accountRow?.getPassportAccount()?.credentials?.value.isNullOrEmpty() }
                .forEach {
                    masterTokenReporter.report(
                        event = AccountReportEvent.INSERT_ACCOUNT,
                        value = it.accountAction.uid,
                        additional = callingPackageName
                    )
                }
            // The sync runs after the reports, so the accounts with missing credentials are
            // reported even if this call then fails.
            accountsSyncHelper.sync(
                newAccounts = accounts,
                callingApp = callingPackageName,
                operation = SsoAccountsSyncHelper.SyncOperation.INSERT
            )
        }
        return Bundle()
    }
}
