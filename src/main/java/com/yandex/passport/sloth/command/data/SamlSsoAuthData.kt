package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for SamlSsoAuth command: the authUrl that starts the SAML SSO sign-in.
 */
@Serializable
data class SamlSsoAuthData(
    val authUrl: String,
)
