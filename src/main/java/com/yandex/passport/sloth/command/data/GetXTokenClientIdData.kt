/*
 * Serializable payload holding one nullable login field, which has no default value.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class GetXTokenClientIdData(
    val login: String?
)
