package com.yandex.go.platform.di

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.PlatformActivityHolder
import app.platform.GoPlatform
import app.platform.activity.ActivityHost
import app.platform.activity.ActivityResult
import app.platform.activity.ActivityResultController
import app.platform.wiring.PlatformViewComponent
import app.raldelin.theme.SplashThemeSource
import app.ui.progress.LoadingIndicator
import app.ui.progress.error.ErrorViewController
import app.webview.resource.ResourceResponder
import auth.delegate.AccountDelegate
import auth.delegate.ActivityAuthenticator
import auth.delegate.ErrorReporter
import auth.delegate.PaymentGateway
import c.b.d.r.deeplink.DeeplinkJobHolder
import com.yandex.go.platform.ui.components.AnimationProgressView
import com.yandex.go.platform.ui.components.SpinnerProgressView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.splash.ProgressState

/**
 * The platform screen of one activity: builds the web view host ([PlatformViewComponent]) inside a
 * root view with the progress views that [loadingIndicator] asks for, and answers the activity's
 * callbacks (intents, back, results, permissions) for it.
 */
class InternalActivityComponent(
    val platformActivityHolder: PlatformActivityHolder,
    val activity: AppCompatActivity,
    val accountDelegate: AccountDelegate,
    val paymentGateway: PaymentGateway,
    val activityAuthenticator: ActivityAuthenticator,
    val errorReporter: ErrorReporter,
    val loadingIndicator: LoadingIndicator,
    val resourceResponder: ResourceResponder?,
    val splashThemeSource: SplashThemeSource?,
) : ActivityHost {

    /** Starts activities for results; intents queued by the app-wide router start here too. */
    val activityResultController = ActivityResultController(activity, GoPlatform.controller.router)

    /** Permission requests of the page, answered from onRequestPermissionsResult. */
    val activityNotifier = ActivityPermissionNotifier(activity)

    private val rootView = FrameLayout(activity)
    private val webViewContainer = FrameLayout(activity)

    private val progressState: ProgressState = when (loadingIndicator) {
        LoadingIndicator.None -> ProgressState.HiddenProgress()
        LoadingIndicator.Spinner -> ProgressState.SpinnerProgress(SpinnerProgressView(activity, null))
        LoadingIndicator.Animation -> ProgressState.DualProgress(
            AnimationProgressView(activity, null),
            SpinnerProgressView(activity, null)
        )
    }

    private val viewComponent: PlatformViewComponent by lazy {
        rootView.addView(webViewContainer)
        when (val state = progressState) {
            is ProgressState.HiddenProgress -> Unit
            is ProgressState.SpinnerProgress -> rootView.addView(state.primaryProgressView)
            is ProgressState.DualProgress -> {
                rootView.addView(state.primaryProgressView)
                rootView.addView(state.secondaryProgressView)
            }
        }
        val earlierCollector = DeeplinkJobHolder.observeJob
        PlatformViewComponent(
            activity,
            rootView,
            webViewContainer,
            progressState,
            ErrorViewController(rootView),
            this,
            resourceResponder,
        ).also { releaseOwnCollectorOnDestroy(earlierCollector) }
    }

    /**
     * The deeplink handler of the view component starts the app-wide collector of intents unless one
     * runs already, and that collector sends to this activity's page and scope. When it is this
     * component's, it ends with the activity (a rotation makes a new one), so that the next
     * activity's handler starts its own.
     */
    private fun releaseOwnCollectorOnDestroy(earlierCollector: Job?) {
        val own = DeeplinkJobHolder.observeJob?.takeIf { it !== earlierCollector } ?: return
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (DeeplinkJobHolder.observeJob === own) {
                    own.cancel()
                    DeeplinkJobHolder.observeJob = null
                }
            }
        })
    }

    override fun getView(): View {
        viewComponent
        return rootView
    }

    private var pageOpened = false

    /**
     * The launch intent and later ones. The launch intent's link is checked and logged as the start's
     * own; every other intent (a later one, or a launch without a link, which may find a pending link
     * or carry a push payload) goes to the deeplink storage that the handler collects. Either way the
     * front gets it once the page is ready. The first intent opens the app's page in the first window
     * (a new window would miss the page API).
     */
    override fun startActivity(intent: Intent) {
        val uri = intent.data
        if (!pageOpened && uri != null) {
            if (uri.isHierarchical) uri.getQueryParameter("adCampaignId")?.let(GoPlatform.requirePlatform().campaignIdDelegate::setToken)
            viewComponent.deeplinkHandler.handleDeeplink(uri, true)
        } else {
            handOff(intent)
        }
        if (!pageOpened) {
            viewComponent.viewStack.openAppPage()
        }
        pageOpened = true
    }

    /**
     * The storage's flow has no replay: the intent is emitted only once the handler's collector,
     * started on another thread when the view component is built, has subscribed.
     */
    private fun handOff(intent: Intent) {
        viewComponent
        val intents = GoPlatform.requirePlatform().defaultWebServices.intentChannel
        activity.lifecycleScope.launch {
            intents.subscriptionCount.first { it > 0 }
            intents.emit(intent)
        }
    }

    /** Back goes through the page's history first; false lets the activity finish. */
    override fun isAvailable(): Boolean {
        val stack = viewComponent.viewStack
        if (!stack.canGoBack()) return false
        stack.goBack()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultController.results.tryEmit(ActivityResult(requestCode, resultCode, data))
        // The screens the platform's router started for others (the payment kit's card binding)
        // are awaited on the router.
        GoPlatform.controller.router.results.tryEmit(ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        activityNotifier.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
