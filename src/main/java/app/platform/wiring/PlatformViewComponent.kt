package app.platform.wiring

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import auth.holder.AccountHolder
import c.b.d.r.config.ThemeColors
import com.app.mobile.platform.core.PlatformHolder
import c.b.d.r.deeplink.DeeplinkHandler
import c.b.d.r.deeplink.DeeplinkValidator
import app.platform.prefs.ActivityHolder
import app.platform.prefs.PermissionsHandler
import app.webview.resource.ResourceResponder
import ui.splash.ProgressState
import app.ui.progress.error.ErrorViewController
import app.ui.progress.error.StateDependencies
import com.app.mobile.platform.webapi.JsWebApi
import app.webview.MailtoRequestHandler
import app.webview.PermissionsGate
import app.webview.TelRequestHandler
import app.webview.WebDialogPresenter
import app.webview.WebViewConfig
import app.webview.WebViewController2
import app.webview.listener.ListenerBroadcaster
import com.app.mobile.platform.webview.listener.StateReader
import com.app.mobile.platform.webview.listener.StateStore
import app.webview.upload.FileChooserDelegate
import com.yandex.go.platform.di.InternalActivityComponent
import kotlinx.coroutines.withContext

class PlatformViewComponent(
    private val uiContext: Context,
    private val rootView: ViewGroup,
    private val webViewContainer: ViewGroup,
    private val progressStateView: ProgressState,
    private val errorDialogWrapper: ErrorViewController,
    private val activityComponent: InternalActivityComponent,
    private val sessionStore: ResourceResponder?,
) {
    /**
     * Forced at once, so one ListenerBroadcaster serves as both the StateStore that WebViewConfig
     * and PlatformModules write to and the StateReader that WebViewController2 reads from.
     */
    private val stateStoreLazy: Lazy<ListenerBroadcaster> = lazy { ListenerBroadcaster() }
    private val stateStore: StateStore = stateStoreLazy.value
    private val stateReader: StateReader = stateStoreLazy.value
    private val componentConfig = PlatformHolder.requirePlatform()
    private val navigator = componentConfig.appCredentials
    private val contextStateHolder = TelRequestHandler(uiContext)
    private val contextBridge = MailtoRequestHandler(uiContext)
    private val sessionHolder = WebViewConfig(
        appCredentials = navigator,
        telRequestHandler = contextStateHolder,
        mailtoRequestHandler = contextBridge,
        saveStateHolder = stateStore,
        resourceResponder = sessionStore,
        webServices = componentConfig.analytics,
    )
    private val jsPermissionsHandler = FileChooserDelegate(
        context = uiContext,
        permissionsResultListener = activityComponent.activityResultController,
        v23AvailabilityChecker = activityComponent.activityResultController,
    )
    // Camera permission is requested first; storage permission only if camera was granted.
    private val uploadPermissionsCheck = object : PermissionsGate.UploadPermissionsListener {
        // Runs in the activity's lifecycle scope context. uploadPermissionsHandler is declared
        // further down, so this must only be called after construction has finished.
        override suspend fun checkPermissions(): Boolean = withContext(lifecycleScope.coroutineContext) {
            if (!uploadPermissionsHandler.requestCameraPermission()) {
                return@withContext false
            }
            uploadPermissionsHandler.requestReadExternalStoragePermission()
        }
    }
    /**
     * Passed as a lambda because jsViewStack is declared later. The WebDialogPresenter is only
     * built the first time the gate invokes it.
     */
    private val permissionsGate = PermissionsGate(
        appCredentials = navigator,
        analytics = lifecycleScope,
        jsPermissionsListener = jsPermissionsHandler,
        uploadPermissionsListener = uploadPermissionsCheck,
        jsViewStack = { jsViewStack },
    )
    /**
     * lifecycleScope is a getter that only reads the constructor parameter activityComponent, so
     * it can be used here even though it is declared last.
     */
    private val appRouter = CoreDependencies(
        activityDelegate = lifecycleScope,
        accountsProvider = activityComponent.accountDelegate,
        appCredentials = navigator,
        analytics = this.activityComponent.errorReporter,
    )
    private val eventDispatcher = AccountHolder(activityComponent.accountDelegate)
    /**
     * Passed as a lambda because deeplinkHandler is assigned further down. Calling it during
     * construction would read it before it is set.
     */
    private val webViewSession = WebViewController2(
        targetLayout = webViewContainer,
        appCredentials = navigator,
        settings = sessionHolder,
        permissionsGate = permissionsGate,
        context = uiContext,
        environment = componentConfig.environment,
        appRouter = appRouter,
        profileHolder = eventDispatcher,
        callbackHolder = componentConfig.storage,
        deeplinkHandler = { deeplinkHandler },
        saveStateListener = stateReader,
        analytics = componentConfig.metricaDelegate
    )
    /**
     * The same client is handed to the presenter as its saveStateHolder, so dialogs save state
     * through the main web view client.
     */
    val viewStack = webViewSession.webViewClient
    private val webView = webViewSession.webView
    /**
     * Lazy, so the presenter and its StateDependencies are only created when a JS dialog is first
     * needed. webView is already set by then.
     */
    private val jsViewStackLazy: Lazy<WebDialogPresenter> = lazy {
        WebDialogPresenter(
            stateDependencies = StateDependencies(
                uiContext = uiContext,
                webView = webView,
                progressStateHolder = progressStateView,
                webViewContainer = rootView,
                saveStateHolder = viewStack,
                appCredentials = navigator,
                analytics = errorDialogWrapper,
                stateStore = activityComponent.platformActivityHolder
            )
        )
    }
    private val jsViewStack by jsViewStackLazy
    private val uploadPermissionsHandler = PermissionsHandler(
        context = uiContext,
        packageName = uiContext.packageName,
        requestPermissionLauncher = activityComponent.activityResultController,
        startActivityForResultLauncher = activityComponent.activityResultController,
        errorReporter = activityComponent.activityNotifier,
        permissionsGrantedLauncher = activityComponent.activityNotifier,
    )
    private val platformBridgeLazy: Lazy<ActivityHolder> = lazy { ActivityHolder(activityComponent.activity) }
    private val platformBridge by platformBridgeLazy
    /**
     * Building PlatformModules also builds platformBridge, since ActivityHolder is only created
     * through this initializer.
     */
    private val webViewControllerLazy: Lazy<PlatformModules> = lazy {
        PlatformModules(
            permissionsHandlerV23 = uploadPermissionsHandler,
            platformDependencies = PlatformDependencies(
                currentActivity = activityComponent.activity,
                appContext = uiContext,
                webView = this.webView,
                activityStarter = this.activityComponent.activityResultController,
                permissionsListener = this.activityComponent.activityResultController,
                activityDelegate = lifecycleScope,
                eventReporter = componentConfig.metricaDelegate,
                webServices = componentConfig.analytics,
                themeColors = ThemeColors(uiContext),
                accountsProvider = this.activityComponent.accountDelegate,
                appCredentials = navigator,
                lifecycleDelegate = componentConfig.deviceInfoDelegate,
                paymentGateway = this.activityComponent.paymentGateway,
                pushTokenFactory = componentConfig.pushDelegate,
                accAuthenticator = this.activityComponent.activityAuthenticator,
                webViewClient = { webViewSession.webViewClient },
                platformFeatures = componentConfig.platformFeatures,
                platformActivityHolder = this.activityComponent.platformActivityHolder,
                campaignIdDelegate = componentConfig.campaignIdDelegate,
                splashThemeSource = this.activityComponent.splashThemeSource,
                stateStore = this.stateStore,
                navigator = platformBridge,
            ),
        )
    }
    val webViewController by webViewControllerLazy
    /**
     * Built eagerly. webPageFactory and saveStateHolder are lambdas, so PlatformModules is only
     * constructed when they are first invoked. repositoryProvider.value must be a
     * DeeplinkValidator and webViewHelper.value a JsWebApi, or the casts throw ClassCastException
     * when the lambdas run.
     */
    val deeplinkHandler: DeeplinkHandler = DeeplinkHandler(
        applicationScope = componentConfig.applicationScope,
        coroutineFinisher = lifecycleScope,
        paymentsFinished = componentConfig.webServices,
        getIntentParser = { componentConfig.repositoryProvider.value as DeeplinkValidator },
        restoreOrderFinished = componentConfig.defaultWebServices,
        webPageFactory = { webViewController.webPageLoader },
        saveStateHolder = { webViewController.webViewHelper.value as JsWebApi },
        campaignIdDelegate = componentConfig.campaignIdDelegate,
    )
    /**
     * A getter rather than a stored property, so initializers above can read it. It resolves the
     * activity's scope on every access.
     */
    private val lifecycleScope: LifecycleCoroutineScope get() = activityComponent.activity.lifecycleScope
}
