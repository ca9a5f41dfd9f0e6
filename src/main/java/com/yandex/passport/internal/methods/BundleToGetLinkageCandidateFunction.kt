package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToGetLinkageCandidateFunction : Function1<Bundle, Method.GetLinkageCandidate> {
    override fun invoke(p1: Bundle): Method.GetLinkageCandidate {
        return Method.GetLinkageCandidate(p1)
    }
}
