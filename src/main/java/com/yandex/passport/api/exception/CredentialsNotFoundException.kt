package com.yandex.passport.api.exception

import com.yandex.passport.api.PassportEnvironment

/**
 * No client credentials are configured for the environment.
 */
public class CredentialsNotFoundException(public val environment: PassportEnvironment) :
    Exception("credentials not found for environment $environment")
