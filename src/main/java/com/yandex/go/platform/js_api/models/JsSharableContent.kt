package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * Content the web app asks to share; only the url is sent on.
 */
@Serializable
internal class JsSharableContent(
    val url: String
)
