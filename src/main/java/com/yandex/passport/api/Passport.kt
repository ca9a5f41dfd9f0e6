package com.yandex.passport.api

import com.yandex.passport.internal.Environment

/**
 * Entry constants of the account SDK for the host application.
 */
public object Passport {

    /** The production backend. */
    @JvmField
    public val PASSPORT_ENVIRONMENT_PRODUCTION: PassportEnvironment = Environment.PRODUCTION

    /** The testing backend. */
    @JvmField
    public val PASSPORT_ENVIRONMENT_TESTING: PassportEnvironment = Environment.TESTING
}
