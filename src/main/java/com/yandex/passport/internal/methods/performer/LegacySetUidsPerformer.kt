/*
 * Forces linkage between the profile uid and the candidate uid taken from the method's argument
 * pair, and records in analytics false before rethrowing a failure or true after success.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object LegacySetUidsPerformer : Function2<ProviderDependencies, RpcMethod.PerformLinkageForce, Unit> {
    override fun invoke(helper: ProviderDependencies, method: RpcMethod.PerformLinkageForce) {
        // Unchecked cast: the first element is treated as the profile uid, the second as the
        // candidate.
        val (profileUid, candidateUid) = method.arguments.pair as Pair<Uid, Uid>
        try {
            helper.linkageHelper.performLinkageForce(profileUid, candidateUid)
        } catch (e: Exception) {
            helper.analytics.onPerformLinkageForce(false)
            throw e
        }
        helper.analytics.onPerformLinkageForce(true)
    }
}
