package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToOverrideExperimentsFunction : Function1<Bundle, Method.OverrideExperiments> {
    override fun invoke(p1: Bundle): Method.OverrideExperiments {
        return Method.OverrideExperiments(p1)
    }
}
