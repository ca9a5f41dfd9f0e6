package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for SendMetrics command: the event name and its parameters.
 */
@Serializable
data class ConditionsData(
    val identifier: String,
    val params: Map<String, String> = emptyMap(),
)
