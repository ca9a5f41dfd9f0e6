package com.yandex.passport.internal.sso

/**
 * Exception thrown when exact SSO experiment is disabled
 */
class SsoExperimentDisabledException() : Exception("Sso experiment disabled")
