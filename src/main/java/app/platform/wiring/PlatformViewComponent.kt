/*
 * Assembles the platform's WebView screen from the activity component and the views passed in.
 * Property initializers run in declaration order: the listener broadcaster, the tel and mailto
 * handlers, then WebViewConfig, PermissionsGate and WebViewController2, whose webView and
 * webViewClient later feed the lazily built WebDialogPresenter and PlatformModules.
 * WebViewController2 and PermissionsGate reach later properties through lambdas, so those lambdas
 * only see set values once construction has passed the matching declarations. The JS bridge is
 * attached next to last, and the init block registers the dialog presenter and removes the loading
 * cover when the page reports ready.
 */
package app.platform.wiring

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import auth.holder.AccountHolder
import c.b.d.r.config.ThemeColors
import app.platform.GoPlatform
import c.b.d.r.deeplink.DeeplinkHandler
import c.b.d.r.deeplink.DeeplinkValidator
import app.platform.prefs.ActivityHolder
import app.platform.prefs.PermissionsHandler
import app.webview.resource.ResourceResponder
import ui.splash.ProgressState
import app.ui.progress.error.ErrorViewController
import app.ui.progress.error.StateDependencies
import app.webview.MailtoRequestHandler
import app.webview.PermissionsGate
import app.webview.TelRequestHandler
import app.webview.WebDialogPresenter
import app.webview.WebViewConfig
import app.webview.WebViewController2
import app.webview.listener.ListenerBroadcaster
import app.webview.listener.ListenerRegistry
import app.webview.listener.WebPageListener
import app.webview.upload.FileChooserDelegate
import com.yandex.go.platform.di.InternalActivityComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.holder.JsBridgeAttachment
import app.js.bridge.createJsApi

/**
 * sessionStore may be null; it is handed unchanged to WebViewConfig as its accountHandler.
 */
class PlatformViewComponent internal constructor(
    private val uiContext: Context,
    private val rootView: ViewGroup,
    private val webViewContainer: ViewGroup,
    private val progressStateView: ProgressState,
    private val errorDialogWrapper: ErrorViewController,
    private val activityComponent: InternalActivityComponent,
    private val sessionStore: ResourceResponder?,
) {
    /**
     * Forced at once, so one ListenerBroadcaster serves as both the WebPageListener that
     * WebViewConfig and PlatformModules write to and the ListenerRegistry that WebViewController2
     * reads from.
     */
    private val stateStoreLazy: Lazy<ListenerBroadcaster> = lazy { ListenerBroadcaster() }
    private val stateStore: WebPageListener = stateStoreLazy.value
    private val stateReader: ListenerRegistry = stateStoreLazy.value
    /**
     * Read once per component; every later platform-wide value (credentials, analytics,
     * environment, storage, delegates) comes from this same instance.
     */
    private val componentConfig = GoPlatform.requirePlatform()
    private val navigator = componentConfig.appCredentials
    private val contextStateHolder = TelRequestHandler(uiContext)
    private val contextBridge = MailtoRequestHandler(uiContext)
    private val sessionHolder = WebViewConfig(
        appCredentials = navigator,
        telSchemeHandler = contextStateHolder,
        mailtoSchemeHandler = contextBridge,
        webPageLoadingListener = stateStore,
        accountHandler = sessionStore,
        analytics = componentConfig.analytics,
    )
    private val jsPermissionsHandler = FileChooserDelegate(
        context = uiContext,
        activityStarter = activityComponent.activityResultController,
        activityResultListener = activityComponent.activityResultController,
    )
    // Camera permission is requested first; storage permission only if camera was granted.
    private val uploadPermissionsCheck = object : PermissionsGate.UploadPermissionsListener {
        // Switches to the activity lifecycle scope's context, which for lifecycleScope means the
        // main thread, before asking for any permission.
        override suspend fun checkPermissions(): Boolean = withContext(lifecycleScope.coroutineContext) {
            // A denied camera permission ends the check with false, without asking for storage.
            if (!uploadPermissionsHandler.requestCameraPermission()) {
                return@withContext false
            }
            uploadPermissionsHandler.requestReadExternalStoragePermission()
        }
    }
    /**
     * Passed as a lambda because jsViewStack is declared later. The WebDialogPresenter is
     * built by the init block at the end, which adds it to the page's load listeners.
     */
    private val permissionsGate = PermissionsGate(
        appCredentials = navigator,
        analytics = lifecycleScope,
        jsPermissionsListener = jsPermissionsHandler,
        uploadPermissionsListener = uploadPermissionsCheck,
        jsViewStack = { jsViewStack },
    )
    /**
     * The same instance goes to WebViewController2 as its accountChangeWatcherFactory.
     */
    private val appRouter = CoreDependencies(
        scope = lifecycleScope,
        accountDelegate = activityComponent.accountDelegate,
        appCredentials = navigator,
        metrica = this.activityComponent.errorReporter,
    )
    /**
     * Wraps the activity's account delegate and is given to WebViewController2 as its auth header
     * provider.
     */
    private val eventDispatcher = AccountHolder(activityComponent.accountDelegate)
    /**
     * The deeplinkHandlerProvider lambda reads deeplinkHandler, which is only assigned further
     * down; if the controller invoked it while being constructed, it would get null despite the
     * non-null type.
     */
    private val webViewSession = WebViewController2(
        webViewContainer = webViewContainer,
        appCredentials = navigator,
        webViewClientFactory = sessionHolder,
        webChromeClient = permissionsGate,
        context = uiContext,
        environment = componentConfig.environment,
        accountChangeWatcherFactory = appRouter,
        authHeaderProvider = eventDispatcher,
        accountChangeDispatcher = componentConfig.storage,
        deeplinkHandlerProvider = { deeplinkHandler },
        dispatcher = stateReader,
        metrica = componentConfig.metricaDelegate
    )
    /**
     * Public, and the same client that StateDependencies receives as webViewStack.
     */
    val viewStack = webViewSession.webViewClient
    /**
     * Captured here so the lazy builders below read a WebView that is already set; if either is
     * forced before this line runs, they would see null.
     */
    private val webView = webViewSession.webView
    /**
     * Lazy, so the presenter and its StateDependencies are only created once the init block at the
     * end asks for them. webView is already set by then.
     */
    private val jsViewStackLazy: Lazy<WebDialogPresenter> = lazy {
        WebDialogPresenter(
            dependencies = StateDependencies(
                context = uiContext,
                webView = webView,
                progressState = progressStateView,
                rootView = rootView,
                webViewStack = viewStack,
                appCredentials = navigator,
                errorDialog = errorDialogWrapper,
                closeListener = activityComponent.platformActivityHolder
            )
        )
    }
    /**
     * Delegated, so the first read forces construction; that read happens in the init block, or
     * earlier if PermissionsGate invokes its jsViewStack lambda first.
     */
    private val jsViewStack by jsViewStackLazy
    /**
     * Declared after uploadPermissionsCheck, which is safe because that object reads this field
     * only when checkPermissions runs, not when it is built. PlatformModules also receives it.
     */
    private val uploadPermissionsHandler = PermissionsHandler(
        context = uiContext,
        appPackage = uiContext.packageName,
        activityStarter = activityComponent.activityResultController,
        activityResultDispatcher = activityComponent.activityResultController,
        permissionRequestListener = activityComponent.activityNotifier,
        permissionResultDispatcher = activityComponent.activityNotifier,
    )
    /**
     * Created only when PlatformModules is built, where it serves as the screen capture protector.
     */
    private val platformBridgeLazy: Lazy<ActivityHolder> = lazy { ActivityHolder(activityComponent.activity) }
    private val platformBridge by platformBridgeLazy
    /**
     * First forced while jsBridgeAttachment is initialized below, unless a DeeplinkHandler lambda
     * has run before that. webViewStackProvider reads webViewSession on each call rather than
     * capturing the client.
     */
    private val webViewControllerLazy: Lazy<PlatformModules> = lazy {
        PlatformModules(
            permissionsHandler = uploadPermissionsHandler,
            dependencies = PlatformDependencies(
                activity = activityComponent.activity,
                context = uiContext,
                webView = this.webView,
                activityStarter = this.activityComponent.activityResultController,
                activityResultDispatcher = this.activityComponent.activityResultController,
                scope = lifecycleScope,
                metrica = componentConfig.metricaDelegate,
                analytics = componentConfig.analytics,
                themeColors = ThemeColors(uiContext),
                accountDelegate = this.activityComponent.accountDelegate,
                appCredentials = navigator,
                deviceInfoDelegate = componentConfig.deviceInfoDelegate,
                paymentsDelegate = this.activityComponent.paymentGateway,
                pushDelegate = componentConfig.pushDelegate,
                inAppReviewDelegate = this.activityComponent.activityAuthenticator,
                webViewStackProvider = { webViewSession.webViewClient },
                platformFeatures = componentConfig.platformFeatures,
                closePlatformListener = this.activityComponent.platformActivityHolder,
                campaignIdDelegate = componentConfig.campaignIdDelegate,
                splashThemeSource = this.activityComponent.splashThemeSource,
                webPageLoadingListener = this.stateStore,
                screenCaptureProtector = platformBridge,
            ),
        )
    }
    /**
     * Public, so outside callers force the same single PlatformModules instance as the code here.
     */
    val webViewController by webViewControllerLazy
    /**
     * Built eagerly. jsAppLifecycleProvider and jsWebApiProvider are lambdas, so PlatformModules is
     * only constructed when they are first invoked. repositoryProvider.value must be a
     * DeeplinkValidator, or the cast throws ClassCastException when the lambda runs.
     */
    internal val deeplinkHandler: DeeplinkHandler = DeeplinkHandler(
        applicationScope = componentConfig.applicationScope,
        uiScope = lifecycleScope,
        analytics = componentConfig.webServices,
        deeplinkValidatorProvider = { componentConfig.repositoryProvider.value as DeeplinkValidator },
        deeplinkStorage = componentConfig.defaultWebServices,
        jsAppLifecycleProvider = { webViewController.webPageLoader },
        jsWebApiProvider = { webViewController.webViewHelper.value },
        campaignIdDelegate = componentConfig.campaignIdDelegate,
    )
    /**
     * The page API: JsNativeApi's functions attached to the main WebView, their script put into
     * each page the view finishes loading. Built last, so everything PlatformModules reads is set.
     */
    private val jsBridgeAttachment = JsBridgeAttachment(
        webView, webViewController.jsApi.value.createJsApi(), componentConfig.metricaDelegate
    ).also { stateReader.addListener(it) }

    /**
     * The loading cover and the error view follow the page's loading; the page's ready call takes
     * the cover away.
     */
    init {
        // Forces the lazy presenter and registers it with the broadcaster, after the JS bridge was
        // added during property initialization.
        stateReader.addListener(jsViewStack)
        // The collection lasts as long as the activity's lifecycle scope, which androidx cancels
        // when that lifecycle is destroyed.
        lifecycleScope.launch {
            // Only true values act; each true emission calls onPageReady again, and false ones are
            // ignored.
            webViewController.webPageLoader.webViewReadyFlow.collect { if (it) jsViewStack.onPageReady() }
        }
    }

    /**
     * A getter with no backing field, so it re-reads activity.lifecycleScope on each access; that
     * is why the initializers above can use it before this declaration.
     */
    private val lifecycleScope: LifecycleCoroutineScope get() = activityComponent.activity.lifecycleScope
}
