/*
 * Callable that hides the splash's raldeLinView by setting it to GONE.
 */
package ui.splash

import android.view.View

class SplashHider(private val splashView: SplashViewHelper) : () -> Unit {
    override fun invoke() {
        splashView.raldeLinView.apply { visibility = View.GONE }
    }
}
