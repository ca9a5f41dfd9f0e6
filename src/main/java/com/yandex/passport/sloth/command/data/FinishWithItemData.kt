package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for FinishWithItem command
 */
@Serializable
data class FinishWithItemData(
    val item: String,
    val params: String? = null
)
