/*
 * Lists the navigation kinds, each serialized by kotlinx.serialization as the snake_case string in
 * its SerialName.
 */
package com.yandex.go.platform.web_api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Типы переходов
 */
@Serializable
enum class NavigationType {
    @SerialName("external_deeplink")
    EXTERNAL_DEEPLINK,

    @SerialName("internal_deeplink")
    INTERNAL_DEEPLINK,

    @SerialName("push")
    PUSH,
}
