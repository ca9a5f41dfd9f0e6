/*
 * Holds the list of SSO applications that make up one group.
 */
package com.yandex.passport.internal.sso

internal data class SsoGroup(
    val applications: List<SsoApplication>
)
