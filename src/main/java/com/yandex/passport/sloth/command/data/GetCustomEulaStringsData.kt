package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for GetCustomEulaStrings command
 */
@Serializable
internal data class GetCustomEulaStringsData(
    val keys: List<String>? = null,
)
