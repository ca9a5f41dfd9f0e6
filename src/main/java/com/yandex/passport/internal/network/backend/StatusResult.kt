/*
 * Models a response carrying one required status string, decoded with kotlinx.serialization.
 */
package com.yandex.passport.internal.network.backend

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult(
    val status: String
)
