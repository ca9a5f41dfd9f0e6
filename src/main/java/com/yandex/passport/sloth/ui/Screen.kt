package com.yandex.passport.sloth.ui

import android.app.Activity
import android.widget.FrameLayout
import app.dsl.layout.ViewProvider
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.webview.WebViewDependencies
import com.yandex.passport.sloth.ui.webview.WebViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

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

    inner class Wishes {
        fun send(wish: SlothWish) = wishHandler.consume(wish)
    }
}
