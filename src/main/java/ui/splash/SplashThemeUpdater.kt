/*
 * Callable that chooses the splash presentation model from the current night-mode setting and
 * binds it to raldeLinView. When no model is produced, the view is hidden instead.
 */
package ui.splash

import android.content.res.Configuration
import android.view.View
import app.raldelin.theme.SplashThemeSource

class SplashThemeUpdater(
    private val themeProvider: SplashThemeSource,
    private val splashView: SplashViewHelper
) : () -> Unit {
    override fun invoke() {
        // Masking uiMode keeps only the night bits; undefined or any other value counts as day.
        val model = splashView.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK).let {
            val isNightMode = when (it) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
            themeProvider.createPresentationModel(isNightMode)
        }
        if (model == null) {
            splashView.raldeLinView.visibility = View.GONE
        } else {
            splashView.raldeLinView.bind(model)
        }
    }
}
