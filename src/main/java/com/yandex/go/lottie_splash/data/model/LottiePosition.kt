package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the splash animation stands on the screen, as the theme settings name it.
 */
@Serializable
enum class LottiePosition {
    @SerialName("top")
    TOP,

    @SerialName("center")
    CENTER,

    @SerialName("bottom")
    BOTTOM,
}
