package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToGetAccountManagementUrlFunction : Function1<Bundle, Method.GetAccountManagementUrl> {
    override fun invoke(p1: Bundle): Method.GetAccountManagementUrl {
        return Method.GetAccountManagementUrl(p1)
    }
}
