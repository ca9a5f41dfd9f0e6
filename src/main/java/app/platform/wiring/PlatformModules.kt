/*
 * Builds the native modules behind the JavaScript bridge from a PlatformDependencies bundle and a
 * permissions handler. Most modules are Lazy wrappers, created on their first value read.
 * themeColors and webPageLoader are set at construction. Reading jsApi.value forces
 * activityRouter, permissions, paymentsModule, networkService, webViewStackModule and
 * analyticsModule into existence and passes them, with many raw dependencies, to JsNativeApi. A
 * module read directly and one reached through jsApi are the same instance, because Lazy caches
 * its result.
 */
package app.platform.wiring

import app.js.bridge.AnalyticsModule
import app.js.bridge.AppStateModule
import app.js.bridge.CommonStorageHolder
import app.js.bridge.JsAppLifecycle
import app.js.bridge.PaymentsModule
import app.js.bridge.PermissionsService
import app.platform.jsapi.activity.ActivityLauncher
import app.platform.jsapi.activity.ActivityStarterHolder
import c.b.d.r.config.ThemeColors
import auth.holder.StorageHolder
import app.platform.prefs.PermissionsHandler
import app.platform.prefs.PrefsStoreFactory
import app.webview.holder.WebViewHolder
import com.yandex.go.platform.js_api.JsNativeApi

/**
 * permissionsHandler is a plain parameter, captured only by the permissions lambda.
 */
class PlatformModules(
    permissionsHandler: PermissionsHandler,
    private val dependencies: PlatformDependencies,
) {
    val permissions = lazy {
        PermissionsService(
            permissionsHandler,
            dependencies.accountDelegate,
            dependencies.metrica,
        )
    }
    val paymentsModule = lazy {
        PaymentsModule(dependencies.paymentsDelegate, dependencies.analytics)
    }
    val networkService = lazy {
        // The inner StorageHolder, over a PrefsStoreFactory for the dependencies' context, is
        // reachable only through the CommonStorageHolder built from it.
        val DELEGATE = StorageHolder(PrefsStoreFactory(dependencies.context))
        CommonStorageHolder(DELEGATE)
    }
    val themeColors: ThemeColors = dependencies.themeColors
    /**
     * Created eagerly, unlike the lazy modules, so the WebPageListener is bound as soon as this
     * object exists.
     */
    val webPageLoader = JsAppLifecycle(dependencies.webPageLoadingListener)
    val analyticsModule = lazy {
        AnalyticsModule(dependencies.activity, dependencies.metrica)
    }
    val webViewStackModule = lazy {
        AppStateModule(dependencies.activity, dependencies.webViewStackProvider)
    }
    val activityRouter = lazy {
        // The activity starter is wrapped in ActivityStarterHolder before it reaches
        // ActivityLauncher.
        ActivityLauncher(
            ActivityStarterHolder(dependencies.activityStarter),
            dependencies.activityResultDispatcher,
            dependencies.context,
        )
    }
    val jsApi = lazy {
        JsNativeApi(
            dependencies.activity,
            dependencies.scope,
            activityRouter.value,
            permissions.value,
            dependencies.accountDelegate,
            paymentsModule.value,
            networkService.value,
            webViewStackModule.value,
            analyticsModule.value,
            webPageLoader,
            dependencies.webView,
            dependencies.deviceInfoDelegate,
            dependencies.analytics,
            themeColors,
            dependencies.appCredentials,
            dependencies.pushDelegate,
            dependencies.metrica,
            dependencies.inAppReviewDelegate,
            dependencies.platformFeatures,
            dependencies.closePlatformListener,
            dependencies.campaignIdDelegate,
            dependencies.splashThemeSource,
            dependencies.screenCaptureProtector,
        )
    }
    /**
     * Not passed to jsApi, so it is created only when a caller reads webViewHelper.value.
     */
    val webViewHelper = lazy {
        WebViewHolder(dependencies.webView)
    }

}
