package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Reads the login properties passed to [BouncerActivity] in its extras.
 */
class BouncerArguments(
    @JvmField val bouncerActivity: BouncerActivity,
    extras: Bundle?
) {

    /**
     * Login properties, or null when there are no extras.
     */
    val properties: LoginProperties?

    init {
        properties = if (extras != null) {
            // Extras without the login-properties key throw IllegalStateException, while missing
            // extras leave properties null.
            extras.getParcelable<LoginProperties>("passport-login-properties")
                ?: throw IllegalStateException("Bundle has no " + LoginProperties::class.java.simpleName)
        } else {
            null
        }
    }
}
