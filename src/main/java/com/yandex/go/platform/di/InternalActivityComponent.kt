package com.yandex.go.platform.di

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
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
import com.yandex.go.platform.ui.components.AnimationProgressView
import com.yandex.go.platform.ui.components.SpinnerProgressView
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
        PlatformViewComponent(
            activity,
            rootView,
            webViewContainer,
            progressState,
            ErrorViewController(rootView),
            this,
            resourceResponder,
        )
    }

    override fun getView(): View {
        viewComponent
        return rootView
    }

    private var pageOpened = false

    /**
     * The launch intent and later ones: a deep link goes to the page (queued until the page is ready),
     * any other intent, and the first one whatever it holds, opens the app's page in the first window
     * (a new window would miss the page API).
     */
    override fun startActivity(intent: Intent) {
        val uri = intent.data
        val handled = uri != null && viewComponent.deeplinkHandler.handleDeeplink(uri, true)
        if (!handled || !pageOpened) {
            viewComponent.viewStack.openAppPage()
        }
        pageOpened = true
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
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        activityNotifier.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
