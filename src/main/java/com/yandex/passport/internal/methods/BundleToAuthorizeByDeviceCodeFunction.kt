package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToAuthorizeByDeviceCodeFunction : Function1<Bundle, Method.AuthorizeByDeviceCode> {
    override fun invoke(p1: Bundle): Method.AuthorizeByDeviceCode {
        return Method.AuthorizeByDeviceCode(p1)
    }
}
