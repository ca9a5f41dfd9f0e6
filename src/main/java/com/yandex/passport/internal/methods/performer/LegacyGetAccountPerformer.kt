/*
 * Finds the linkage candidate for the uid of a GetLinkageCandidate method and returns it as a
 * parcelable, or null when none exists. Analytics records one outcome per call: false before an
 * exception is rethrown, otherwise whether a candidate was found.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object LegacyGetAccountPerformer : Function2<ProviderDependencies, RpcMethod<*>, AccountParcelable?> {
    override fun invoke(helper: ProviderDependencies, method: RpcMethod<*>): AccountParcelable? {
        // Any other method type fails this cast with ClassCastException before analytics is
        // touched.
        val uid = (method as RpcMethod.GetLinkageCandidate).arguments.uid
        val account = try {
            helper.linkageStorage.findCandidate(uid)?.toParcelable()
        } catch (t: Exception) {
            helper.analytics.onGetLinkageCandidate(false)
            throw t
        }
        helper.analytics.onGetLinkageCandidate(account != null)
        return account
    }
}
