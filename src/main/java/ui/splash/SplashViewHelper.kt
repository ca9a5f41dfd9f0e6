package ui.splash

import android.content.Context

/**
 * The splash screen's views, as [SplashHider] and [SplashThemeUpdater] reach them.
 */
class SplashViewHelper(val raldeLinView: RaldeLinView) {
    val context: Context
        get() = raldeLinView.context
}
