/*
 * Removes the account with the requested uid, but only after a permission check. Removal is
 * allowed when the package name of the remover's context starts with a listed prefix, or otherwise
 * when a boolean resource permits it. The decision is sent to analytics before it is enforced. A
 * refusal throws AccountsRetrievalException.
 */
package com.yandex.passport.internal.methods.performer

import androidx.collection.ArrayMap
import com.yandex.passport.R
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.report.reporters.RevokePlace

internal object RemoveAccountPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {

    override fun invoke(dependencies: ProviderDependencies, method: RpcMethod<*>) {
        method as RpcMethod.RemoveAccount
        val uid = method.params.uid
        val accountsRemover = dependencies.accountsRemover
        val revokePlace = RevokePlace.REMOVE_ACCOUNT_API

        // Known package prefixes may always remove accounts, others only if the resource allows it
        val callingPackageName = accountsRemover.context.packageName
        // The name tested comes from the remover's context, not from the method parameters.
        var allowed = AccountRemover.ALLOWED_PACKAGE_PREFIXES.any { callingPackageName.startsWith(it) }
        if (!allowed) {
            // The resource flag is consulted only when no prefix matched.
            allowed = accountsRemover.context.resources.getBoolean(R.bool.passport_accounts_remove_allowed)
        }

        val params = ArrayMap<String, String>()
        params["allowed"] = allowed.toString()
        // Tracking happens before the check below, so a refused attempt is still recorded, with
        // allowed set to false.
        accountsRemover.eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.AccountRemoval.ALLOWED, params)

        if (!allowed) {
            throw AccountsRetrievalException("Unauthorized attempt to remove account.")
        }
        // Reached only when allowed is true. REMOVE_ACCOUNT_API is passed as the revoke place for
        // this removal.
        accountsRemover.removeAccount(uid, true, revokePlace)
    }

}
