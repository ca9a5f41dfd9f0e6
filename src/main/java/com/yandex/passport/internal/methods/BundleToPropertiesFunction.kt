package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads the properties directly, unlike the neighbouring functions, which pass the bundle.
 */
internal object BundleToPropertiesFunction : Function1<Bundle, Method.TryAutoLogin> {
    override fun invoke(p1: Bundle): Method.TryAutoLogin {
        // Same key AutoLoginPropertiesValue writes, so the two stay in step.
        val properties = AutoLoginPropertiesStrictKey.decode(p1)
        return Method.TryAutoLogin(properties)
    }
}
