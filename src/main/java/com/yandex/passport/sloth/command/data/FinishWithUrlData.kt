/*
 * Serializable payload that pairs a CommonUrl with a purpose string for finishing with a URL.
 */
package com.yandex.passport.sloth.command.data

import com.yandex.passport.common.url.CommonUrl
import kotlinx.serialization.Serializable

@Serializable
data class FinishWithUrlData(
    val url: CommonUrl,
    val purpose: String
)
