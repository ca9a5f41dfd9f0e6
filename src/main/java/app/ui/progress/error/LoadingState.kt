/*
 * Runs the progress and error overlay of a WebView as a state machine. Each event method returns
 * the state to use next, and the base versions return this, so a state ignores any event it does
 * not override; callers must keep the returned value. One StateDependencies object is passed from
 * state to state. Its ErrorViewController handler holds the delayed error-view runnable, so each
 * step that touches the error view clears that handler first. Transitions run from
 * ActiveLoadingState to ErrorState, then to RetryState through showError, and back to ErrorState
 * through onRetry.
 */
package app.ui.progress.error

import app.bradenix.network.findActivity
import app.bradenix.network.getHost2
import app.platform.prefs.fadeIn
import app.platform.prefs.fadeOut
import ui.splash.ProgressState
import app.webview.listener.WebLoadEvent
import com.yandex.go.platform.ui.components.SpinnerProgressView

internal sealed class LoadingState(protected val dependencies: StateDependencies) {

    /**
     * These defaults return the same instance, so an event that arrives in the wrong state leaves
     * both the UI and the state unchanged.
     */
    open fun onUrlLoading(url: String): LoadingState = this

    open fun onPageStarted(url: String?): LoadingState = this

    open fun onPageFinished(): LoadingState = this

    open fun showError(loadEvent: WebLoadEvent): LoadingState = this

    open fun onRetry(): LoadingState = this

    /**
     * What the error view's action button (retry) does; WebDialogPresenter hands it the listener
     * it calls StopClickListener.
     */
    fun stop(): LoadingState = onRetry()

    /** What the error view's cancel button does (its ReloadClickListener): [close]. */
    fun reload(): LoadingState = close()

    /**
     * Shared by every state. If the WebView stack has history, it hides the error view and all
     * progress views. Otherwise it finishes the activity. Either way it returns a fresh
     * ActiveLoadingState.
     */
    open fun close(): LoadingState {
        // Copied to a local so the when branches below can smart-cast it to each ProgressState
        // subtype.
        val progressState = dependencies.progressState

        with(dependencies) {
            if (webViewStack.canGoBack()) {
                // A null token removes every pending callback and message on this handler, so an
                // error view that showError posted with a delay cannot appear after the close.
                errorDialog.handler.removeCallbacksAndMessages(null)
                errorDialog.view?.fadeOut()
                when (progressState) {
                    is ProgressState.DualProgress -> {
                        progressState.animationView.fadeOut()
                        progressState.spinnerView.apply {
                            clearPendingCallbacks()
                            fadeOut()
                        }
                    }
                    is ProgressState.SpinnerProgress -> {
                        progressState.spinnerView.apply {
                            clearPendingCallbacks()
                            fadeOut()
                        }
                    }
                    is ProgressState.HiddenProgress -> {}
                }
            } else {
                closeListener.activity.finish()
            }
            // The return inside with leaves close itself, on both branches.
            return ActiveLoadingState(this)
        }
    }

    class ActiveLoadingState(dependencies: StateDependencies) : LoadingState(dependencies) {
        /**
         * Shows progress for the new URL and moves to ErrorState with animated false. A later
         * showError therefore displays the error view without delay.
         */
        override fun onUrlLoading(url: String): LoadingState {
            val progressState = dependencies.progressState

            when (progressState) {
                is ProgressState.DualProgress -> {
                    with(dependencies) {
                        // With DualProgress, a URL whose getHost2 equals apiBaseUrl gets the full
                        // animation at once. Any other URL gets the spinner.
                        if (getHost2(url) == appCredentials.apiBaseUrl) {
                            progressState.animationView.fadeIn(duration = 0)
                        } else {
                            progressState.spinnerView.showProgress(url)
                        }
                    }
                }
                is ProgressState.SpinnerProgress -> {
                    progressState.spinnerView.showProgress(url)
                }
                is ProgressState.HiddenProgress -> {}
            }

            return ErrorState(dependencies)
        }

        /**
         * Cancels the spinner's pending callbacks before it fades in instantly. The background
         * fades in from 0 over 300 ms only when the host differs from apiBaseUrl. For example,
         * with SpinnerProgress and a matching host, the spinner appears and the background keeps
         * its current alpha.
         */
        fun SpinnerProgressView.showProgress(url: String) {
            with(dependencies) {
                clearPendingCallbacks()
                fadeIn(duration = 0)
                if (getHost2(url) != appCredentials.apiBaseUrl) {
                    backgroundView.apply {
                        alpha = 0f
                        fadeIn(duration = 300)
                    }
                }
            }
        }
    }

    class ErrorState(
        dependencies: StateDependencies,
        private val animated: Boolean = false,
    ) : LoadingState(dependencies) {

        /**
         * A null URL is not exempt and takes the fade-out path below.
         */
        override fun onPageStarted(url: String?): LoadingState {
            // Pages on the app's own host keep the current state
            if (url != null && getHost2(url) == dependencies.appCredentials.apiBaseUrl) {
                return this
            }

            val progressState = dependencies.progressState
            when (progressState) {
                is ProgressState.DualProgress -> {
                    progressState.run {
                        animationView.fadeOut()
                        spinnerView.apply {
                            clearPendingCallbacks()
                            // The ErrorStartAction runs when this fade-out starts, so any pending
                            // or shown error view is cleared together with the progress.
                            fadeOut().withStartAction(ErrorStartAction(this@ErrorState))
                        }
                    }
                }
                is ProgressState.SpinnerProgress -> {
                    progressState.spinnerView.apply {
                        clearPendingCallbacks()
                        fadeOut().withStartAction(ErrorStartAction(this@ErrorState))
                    }
                }
                is ProgressState.HiddenProgress -> {}
            }
            // findActivity may yield null, in which case the foreground is left as it is.
            findActivity(dependencies.context)?.window?.decorView?.foreground = null

            return ActiveLoadingState(dependencies)
        }

        override fun showError(loadEvent: WebLoadEvent): LoadingState {
            val isIdleState = loadEvent is WebLoadEvent.Idle
            // An ErrorState built by onRetry has animated true. In that case the error view is
            // posted 1000 ms later instead of at once.
            val showingDelay = if (animated) 1_000L else 0L

            dependencies.errorDialog.apply {
                obtainView().apply {
                    // An Idle event uses the loading error title. Any other event uses the
                    // secondary URL title.
                    setDialogTitle(
                        text = if (isIdleState) loadingErrorTitle else secondaryUrlErrorTitle,
                    )
                    setActionText(text = retryText)
                    setActionButtonVisible(visible = true)
                }

                // Clearing first leaves at most one pending hideRunnable, so a repeated showError
                // restarts the delay rather than stacking posts.
                handler.removeCallbacksAndMessages(null)
                if (showingDelay > 0) {
                    handler.postDelayed(hideRunnable, showingDelay)
                } else {
                    hideRunnable.run()
                }
            }
            findActivity(dependencies.context)?.window?.decorView?.foreground = null

            // The event is kept so onRetry can choose between the animation and the spinner.
            return RetryState(dependencies, loadEvent)
        }
    }

    class RetryState(
        dependencies: StateDependencies,
        private val error: WebLoadEvent,
    ) : LoadingState(dependencies) {

        override fun onRetry(): LoadingState {
            // Stops the current load and loads the page again before the progress view is shown.
            dependencies.webViewStack.stopAndReload()

            val progressState = dependencies.progressState
            when (progressState) {
                is ProgressState.DualProgress -> {
                    // After an Idle failure the animation returns. After a Navigate failure the
                    // spinner returns with an opaque background.
                    when (error) {
                        is WebLoadEvent.Idle -> {
                            progressState.animationView.fadeIn(duration = 0)
                        }
                        is WebLoadEvent.Navigate -> {
                            progressState.spinnerView.apply {
                                // The background is forced opaque at once, unlike the 300 ms fade
                                // in showProgress.
                                backgroundView.alpha = 1f
                                fadeIn(duration = 0)
                            }
                        }
                    }
                }
                is ProgressState.SpinnerProgress -> {
                    progressState.spinnerView.apply {
                        backgroundView.alpha = 1f
                        fadeIn(duration = 0)
                    }
                }
                is ProgressState.HiddenProgress -> {}
            }
            // The error view is hidden and its pending post cancelled after the progress view is
            // already visible.
            dependencies.errorDialog.apply {
                handler.removeCallbacksAndMessages(null)
                view?.fadeOut()
            }

            // The animated flag makes the next showError wait 1000 ms.
            return ErrorState(dependencies, animated = true)
        }
    }

    class IdleState(dependencies: StateDependencies) : LoadingState(dependencies) {
        /**
         * Shows the animation, or the spinner with an opaque background, and then hands over to
         * ActiveLoadingState.
         */
        override fun onPageFinished(): LoadingState {
            val progressState = dependencies.progressState
            when (progressState) {
                is ProgressState.DualProgress -> progressState.animationView.fadeIn(duration = 0)
                is ProgressState.SpinnerProgress -> {
                    progressState.spinnerView.backgroundView.alpha = 1f
                    progressState.spinnerView.fadeIn(duration = 0)
                }
                is ProgressState.HiddenProgress -> {}
            }

            return ActiveLoadingState(dependencies)
        }
    }

    /**
     * Started with the progress fade-out once a page starts after an error: any pending error
     * view is dropped and the shown one fades out.
     */
    class ErrorStartAction(private val state: LoadingState) : Runnable {
        /**
         * The handler is cleared before the fade so a delayed error view cannot reappear
         * afterwards.
         */
        override fun run() {
            state.dependencies.errorDialog.apply {
                handler.removeCallbacksAndMessages(null)
                view?.fadeOut()
            }
        }
    }
}
