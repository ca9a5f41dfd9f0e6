package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for SaveLoginCredentials command
 */
@Serializable
data class SaveLoginCredentialsData(
    val username: String,
    val password: String,
    val profilePictureUri: String? = null,
)
