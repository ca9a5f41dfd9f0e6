package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToGetChildCodeByUidParentFunction : Function1<Bundle, Method.GetChildCodeByUidParent> {
    override fun invoke(p1: Bundle): Method.GetChildCodeByUidParent {
        return Method.GetChildCodeByUidParent(p1)
    }
}
