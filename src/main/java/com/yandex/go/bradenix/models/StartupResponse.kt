package com.yandex.go.bradenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a url group's startup request; noKey tells that the server has no key for this
 * client.
 */
@Serializable
data class StartupResponse(
    @SerialName("no_key")
    val noKey: Boolean = false,
    /** Whether the source answered as alive; a response without it counts as dead. */
    val available: Boolean = false
)
