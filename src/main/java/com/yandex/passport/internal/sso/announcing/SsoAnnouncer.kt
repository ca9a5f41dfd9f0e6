/*
 * Sends one broadcast for each application of every SSO group the resolver returns. Each broadcast
 * carries the reason and this package's name as the sender. Both announce overloads pass on only
 * the enum constant's name, so BOOTSTRAP and BACKUP arrive as those strings under EXTRA_REASON.
 */
package com.yandex.passport.internal.sso.announcing

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.sso.SsoApplicationsResolver
import com.yandex.passport.internal.sso.SsoExperimentGate

/**
 * Tells the applications that share accounts with this one that its accounts changed, so they
 * read them again.
 */
class SsoAnnouncer(
    private val context: Context,
    private val applicationsResolver: SsoApplicationsResolver,
    private val ssoDisabler: SsoExperimentGate,
) {
    enum class Operation { BOOTSTRAP }

    enum class Action { BACKUP }

    fun announce(operation: Operation) = send(operation.name)

    fun announce(action: Action) = send(action.name)

    private fun send(reason: String) {
        // The gate is checked before resolve, so while SSO is disabled no groups are resolved and
        // nothing is sent.
        if (ssoDisabler.isSsoDisabled()) {
            return
        }
        for (group in applicationsResolver.resolve()) {
            for (application in group.applications) {
                // setPackage makes the broadcast explicit, addressed to the package named by the
                // application's client id.
                val intent = Intent(ACTION_ANNOUNCE)
                    .setPackage(application.clientId)
                    .putExtra(EXTRA_REASON, reason)
                    .putExtra(EXTRA_SENDER, context.packageName)
                context.sendBroadcast(intent)
            }
        }
    }

    companion object {
        const val ACTION_ANNOUNCE = "com.yandex.passport.sso.ANNOUNCE"
        const val EXTRA_REASON = "reason"
        /**
         * The receiving side reads this extra and checks it against its own resolver before it
         * syncs accounts from that package.
         */
        const val EXTRA_SENDER = "sender"
    }
}
