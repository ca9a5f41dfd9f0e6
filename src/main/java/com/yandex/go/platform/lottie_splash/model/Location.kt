package com.yandex.go.platform.lottie_splash.model

/**
 * The user's position that a splash theme may be chosen by.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
)
