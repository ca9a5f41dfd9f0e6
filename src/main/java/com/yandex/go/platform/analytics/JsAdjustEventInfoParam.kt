/*
 * Extra data for an Adjust event. Every field has a default, so missing JSON keys decode to empty
 * maps or nulls.
 */
package com.yandex.go.platform.analytics

import kotlinx.serialization.Serializable

@Serializable
class JsAdjustEventInfoParam(
    val callbackParameters: Map<String?, String?> = mapOf(),
    val partnerParameters: Map<String?, String?> = mapOf(),
    val revenue: JsAdjustEventRevenue? = null,
    val transactionId: String? = null,
    val callbackId: String? = null,
) {

    companion object
}
