package app.ui.progress.error

import app.platform.prefs.fadeIn

/**
 * Posted by showError, at once or after a retry's delay: the progress gives way to the error view,
 * which fades in over the page.
 */
internal class HideErrorRunnable(private val controller: ErrorViewController) : Runnable {
    override fun run() {
        controller.view?.fadeIn()
    }
}
