package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToAcceptAuthInTrackFunction : Function1<Bundle, Method.AcceptAuthInTrack> {
    override fun invoke(p1: Bundle): Method.AcceptAuthInTrack {
        return Method.AcceptAuthInTrack(p1)
    }
}
