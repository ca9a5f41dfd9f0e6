/*
 * Splash theme settings decoded from snake_case JSON keys; both colors may be missing, while the
 * Lottie URI and position must be present.
 */
package com.yandex.go.lottie_splash.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RaldeLinThemeSettings(
    @SerialName("lottie_uri") val lottieUri: String,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("spiral_color") val spiralColor: String?,
    @SerialName("position") val lottiePosition: LottiePosition
) {

    companion object
}
