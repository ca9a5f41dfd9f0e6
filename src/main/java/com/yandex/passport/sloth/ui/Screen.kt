package com.yandex.passport.sloth.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.dsl.layout.ViewProvider
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.webview.ShowErrorLaunchAction
import com.yandex.passport.sloth.ui.webview.SlothWebViewClient
import com.yandex.passport.sloth.ui.webview.WebViewController
import com.yandex.passport.sloth.ui.webview.addJsInterface
import com.yandex.passport.sloth.ui.webview.execJsAsync
import com.yandex.passport.sloth.ui.webview.WebViewDependencies
import com.yandex.passport.sloth.ui.webview.WebViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * One sloth sign-in screen: the web view with its progress and error states, and the scope that
 * its work runs in. [ScreenFactory] builds it from the component's graph.
 */
class Screen internal constructor(
    private val activity: Activity,
    private val uiController: SlothUiController,
    private val jsApi: SlothJsApi,
    private val resources: ResourceProvider,
    private val orientationLocker: OrientationLocker,
    private val wishHandler: WishReportingHandler,
    private val activityAttacher: ActivityAttacher,
    private val webViewDependencies: WebViewDependencies,
    private val webViewRenderer: WebViewRenderer,
    private val reporter: SlothReporter,
    private val eventSource: EventSource,
) : CoroutineScope, ViewProvider<FrameLayout> {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /** The activity while it is not finishing, else null. */
    val activityOrNull: Activity?
        get() = activity.takeUnless { it.isFinishing }

    /** The user's wishes (back, cancel): each goes to the wish consumer and is reported. */
    val wishes = Wishes()

    private val frame by lazy {
        FrameLayout(activity).apply { addView(uiController.view) }
    }

    override fun provideView(): FrameLayout = frame

    /** Whether the page has loaded, and the retry its error screen runs; over [uiController]. */
    val webViewController: WebViewController by lazy {
        WebViewController(uiController, (activity as ComponentActivity).lifecycle)
    }

    /** The web view states this screen is sent, and work queued on its scope. */
    val events = ScreenEvents(this)

    /**
     * Runs the session of [controller] on this screen: each page the session sends is loaded in the
     * web view, which shows once the page tells that it is ready; the page's requests (through
     * [jsApi]) go to the session and its answers back to the page; a page the host answers with an
     * HTTP error ends as a load error.
     */
    fun show(controller: SlothController) {
        val web = webViewController
        web.viewHolder.setWebViewClient(SlothWebViewClient(web))
        web.onError = { ShowErrorLaunchAction(this, controller, it).invoke() }
        web.viewHolder.webView.settings.javaScriptEnabled = true
        jsApi.receiver = { message -> launch { controller.performCommand(message)?.let { web.execJsAsync(it) } } }
        web.addJsInterface(jsApi, SlothJsApi.NAME)
        launch { controller.wishes.collect { if (it is SlothUiAction.Ready && it.success) uiController.showWebView() } }
        launch {
            controller.urls.collect { url ->
                val page = controller.processUrl(url.urlString) ?: return@collect
                uiController.showProgress {}
                web.viewHolder.webView.loadUrl(page)
            }
        }
    }

    /** Runs the retry of [webViewController]; nothing when none is set. */
    fun retry() {
        webViewController.retryCallback?.invoke()
    }

    inner class Wishes {
        fun send(wish: SlothWish) = wishHandler.consume(wish)
    }
}

/**
 * The events of one [Screen]: the web view states it is sent, and work queued to run on its scope
 * after the current event.
 */
class ScreenEvents internal constructor(private val scope: CoroutineScope) {

    private val mutableStates = MutableSharedFlow<WebViewState>(extraBufferCapacity = 16)

    /** The states sent so far, to whoever collects them. */
    val states: SharedFlow<WebViewState> = mutableStates.asSharedFlow()

    suspend fun send(state: WebViewState) = mutableStates.emit(state)

    /** Runs [block] later, in a coroutine of the screen's scope. */
    fun post(block: () -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }
}

/**
 * What a sloth screen is told about its web view; [NetworkStatusCollector] sends these through
 * [Screen.events].
 */
sealed class WebViewState {

    /** Changes of the device's connection while the page is shown. */
    sealed class Network : WebViewState() {
        /** The connection came back before the page had loaded. */
        object Restored : Network()
    }
}
