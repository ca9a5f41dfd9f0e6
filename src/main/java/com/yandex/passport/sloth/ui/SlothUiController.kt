/*
 * Drives which part of a SlothUi is visible: the web view, a progress screen, or one of three
 * error screens with a button. Every public show method goes through setState. setState does
 * nothing when the state is unchanged; otherwise it lays out the simple states, reports the old
 * and new state names to SlothReporter and stores the new one. The error methods draw after
 * setState, so their views are refreshed even when the state is unchanged. switchButton picks how
 * the button behaves, and retryCallback is mutable state that is read when the cancel action runs.
 */
package com.yandex.passport.sloth.ui

import android.view.View
import android.webkit.WebView
import app.dsl.layout.setTextRes
import app.viewutils.launchInViewScope
import app.viewutils.setTextResource
import com.yandex.passport.R
import com.yandex.passport.sloth.SlothEvent.UiStateChangeEvent
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey
import com.yandex.passport.sloth.ui.webview.WebViewHost

class SlothUiController(
    private val ui: SlothUi,
    private val stringRepository: ResourceProvider,
    private val reporter: SlothReporter,
) : WebViewHost {
    override val webView: WebView
        get() = ui.webView

    /** The laid-out root of [ui]: the web view and the progress and error screen. */
    val view: View
        get() = ui.root
    var retryCallback: (() -> Unit)? = null

    /**
     * Starts as WebViewState, so a first showWebView call changes nothing and reports nothing
     * until some other state has been set.
     */
    private var state: State = State.WebViewState

    override fun showProgress(cancelBtnCallback: View.OnClickListener) {
        setState(State.ProgressState)
    }

    override fun showWebView() {
        setState(State.WebViewState)
    }

    private fun setState(state: State) {
        // The object states compare by identity, and the error data classes compare their
        // callbacks. So two showNotFoundError calls with different lambda instances count as a
        // change and are reported, while a second showProgress is ignored.
        if (state == this.state) return

        when (state) {
            State.ConnectionErrorState -> Unit // drawn by showConnectionError
            is State.NotFoundErrorState -> Unit // drawn by showNotFoundError
            State.ProgressState -> {
                ui.webView.visibility = View.GONE
                with(ui.holder) {
                    root.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    messageView.visibility = View.GONE
                    switchButton(ButtonAction.CancelAction)
                }
            }

            State.WebViewState -> {
                ui.webView.visibility = View.VISIBLE
                with(ui.holder) {
                    root.visibility = View.GONE
                    backButton.setOnClickListener(null)
                }
            }
            is State.UnexpectedErrorState -> Unit // drawn by showUnexpectedError
        }

        // Reports before this.state is overwritten, so the first argument is still the previous
        // state; moving from progress to web view reports Progress, then WebView.
        reporter.report(UiStateChangeEvent(describeState(this.state), describeState(state)))
        this.state = state
    }

    fun showConnectionError(callback: () -> Unit) {
        setState(State.ConnectionErrorState)

        ui.webView.visibility = View.GONE
        with(ui.holder) {
            root.visibility = View.VISIBLE
            // Unlike the other error screens, this one keeps the progress bar visible next to the
            // message and shows no image.
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            messageView.visibility = View.VISIBLE
            // The text comes from a string key resolved by ResourceProvider, not from a fixed
            // resource id.
            messageView.setTextRes(stringRepository.getStringRes(StringKey.ERROR_CONNECTION_LOST))
            switchButton(ButtonAction.CallbackAction(callback))
        }
    }

    /**
     * Records the state through setState, then draws, so a repeated call still redraws.
     */
    fun showNotFoundError(buttonCallback: () -> Unit) {
        setState(State.NotFoundErrorState(buttonCallback))
        ui.webView.visibility = View.GONE
        with(ui.holder) {
            root.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.passport_sloth_notfound_error)
            messageView.visibility = View.VISIBLE
            messageView.setTextRes(stringRepository.getStringRes(StringKey.ERROR_404))
            switchButton(ButtonAction.CallbackAction(buttonCallback))
        }
    }

    /**
     * Records the state through setState, then draws, so a repeated call still redraws.
     */
    fun showUnexpectedError(buttonCallback: () -> Unit) {
        setState(State.UnexpectedErrorState(buttonCallback))
        ui.webView.visibility = View.GONE
        with(ui.holder) {
            root.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            messageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.passport_sloth_notfound_error)
            messageView.setTextRes(stringRepository.getStringRes(StringKey.ERROR_UNEXPECTED))
            switchButton(ButtonAction.CallbackAction(buttonCallback))
        }
    }

    private fun switchButton(action: ButtonAction) {
        val button = ui.holder.backButton
        when (action) {
            ButtonAction.CancelAction -> {
                button.visibility = View.VISIBLE
                button.setTextResource(android.R.string.cancel)
                // retryCallback is read when the block runs, not when the button is set up, so a
                // value assigned later is used and a null one does nothing.
                button.launchInViewScope {
                    retryCallback?.invoke()
                }
            }
            is ButtonAction.CallbackAction -> {
                button.visibility = View.VISIBLE
                button.setTextRes(stringRepository.getStringRes(StringKey.BACK_BUTTON))
                // Runs the lambda held by the action, which for the error screens is the callback
                // passed to the matching show method.
                button.launchInViewScope {
                    action.callback.invoke()
                }
            }
            ButtonAction.HideAction -> {
                button.visibility = View.GONE
                button.text = ""
                button.setOnClickListener(null)
            }
        }
    }

    /**
     * Short names used only in the UiStateChangeEvent report.
     */
    private fun describeState(state: State) =
        when (state) {
            State.ConnectionErrorState -> "ConnectionError"
            is State.NotFoundErrorState -> "NotFoundError"
            State.ProgressState -> "Progress"
            is State.UnexpectedErrorState -> "UnexpectedError"
            State.WebViewState -> "WebView"
        }

    /**
     * Says how the holder's back button is set up; CallbackAction carries the lambda the button
     * runs.
     */
    private sealed class ButtonAction {
        object HideAction : ButtonAction()
        object CancelAction : ButtonAction()
        class CallbackAction(val callback: () -> Unit) : ButtonAction()
    }

    /**
     * The error states that take a button callback are data classes holding it, so the callback
     * takes part in the equality check in setState.
     */
    private sealed class State {
        object ProgressState : State()
        object WebViewState : State()
        object ConnectionErrorState : State()
        data class NotFoundErrorState(
            val buttonCallback: () -> Unit
        ) : State()

        data class UnexpectedErrorState(
            val buttonCallback: () -> Unit
        ) : State()
    }
}
