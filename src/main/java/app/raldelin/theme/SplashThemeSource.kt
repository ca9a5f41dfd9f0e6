/*
 * Splash theme provider contract: availability flag, suspending theme resolution for a nullable
 * location returning Result, and presentation-model creation.
 */
package app.raldelin.theme

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel
import com.yandex.go.platform.lottie_splash.model.Location

interface SplashThemeSource {

    val isAvailable: Boolean

    suspend fun resolveTheme(location: Location?): Result<Unit>

    fun createPresentationModel(
        themeChanged: Boolean
    ): LottieSplashThemePresentationModel
}
