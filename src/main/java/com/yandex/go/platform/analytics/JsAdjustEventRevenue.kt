/*
 * Optional revenue amount and currency; missing JSON keys decode to null.
 */
package com.yandex.go.platform.analytics

import kotlinx.serialization.Serializable

@Serializable
class JsAdjustEventRevenue(
    val amount: Double? = null,
    val currency: String? = null,
) {

    companion object
}
