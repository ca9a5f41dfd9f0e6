/*
 * Public, unlike the other payloads, this serializable class carries one nullable status string.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class ReadyData(
    val status: String?
)
