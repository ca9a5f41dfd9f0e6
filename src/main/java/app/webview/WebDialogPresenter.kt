package app.webview

import android.webkit.WebView
import app.ui.progress.error.LoadingState
import app.ui.progress.error.StateDependencies
import app.webview.listener.WebLoadEvent
import app.webview.listener.WebPageListener

class WebDialogPresenter internal constructor(@JvmField internal val dependencies: StateDependencies) : WebPageListener {

    val webView: WebView = dependencies.webView

    /**
     * Each callback replaces state with the LoadingState it returns.
     */
    @JvmField internal var state: LoadingState = LoadingState.IdleState(dependencies)

    init {
        dependencies.errorDialog.let {
            val stopListener = StopClickListener(this)
            it.actionListener = stopListener
            // The view may not be attached yet; it picks up the stored listener later
            it.errorView?.setOnActionClickListener(stopListener)
        }
        // The reload listener follows the same store-then-attach rule.
        dependencies.errorDialog.let {
            val reloadListener = ReloadClickListener(this)
            it.cancelListener = reloadListener
            it.errorView?.setOnCancelClickListener(reloadListener)
        }
        state = state.onPageFinished()
    }

    override fun onError(error: WebLoadEvent) {
        state = state.showError(error)
    }

    override fun onUrlChanged(url: String) {
        state = state.onUrlLoading(url)
    }

    override fun onPageFinished(url: String) {
        state = state.onPageStarted(url)
        val script = "(() => true)()"
        // The script's result goes to WebViewCheckCallback together with this presenter and the
        // url.
        webView.evaluateJavascript(
            script,
            WebViewCheckCallback(this@WebDialogPresenter, url)
        )
    }

    /**
     * The page has told the app it is ready (goplatform.app.webViewReady): with no url, the loading
     * cover that pages of the app's own host keep goes.
     */
    fun onPageReady() {
        state = state.onPageStarted(null)
    }
}
