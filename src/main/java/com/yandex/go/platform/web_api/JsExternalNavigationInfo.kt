package com.yandex.go.platform.web_api

import kotlinx.serialization.Serializable

/**
 * A navigation handed to the page through window.externalNavigation: what kind it is and what it
 * carries (the deeplink, or the push's JSON object).
 */
@Serializable
class JsExternalNavigationInfo(
    val type: NavigationType,
    val payload: String,
)
