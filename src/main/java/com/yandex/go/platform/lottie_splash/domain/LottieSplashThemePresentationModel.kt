package com.yandex.go.platform.lottie_splash.domain

import com.yandex.go.lottie_splash.data.model.RaldeLinThemeSettings

/**
 * What the splash view shows: the resolved theme settings, for the day or the night variant.
 */
class LottieSplashThemePresentationModel(
    val settings: RaldeLinThemeSettings,
    val isNightMode: Boolean,
)
