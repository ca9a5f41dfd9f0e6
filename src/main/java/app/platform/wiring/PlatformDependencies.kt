/*
 * Bundles the activity, context, WebView, coroutine scope, delegates and config objects that
 * PlatformModules reads to build its JS bridge modules. It only stores the references given to its
 * constructor and builds nothing itself.
 */
package app.platform.wiring

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import app.base.PlatformActivityHolder
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import auth.delegate.AccountDelegate
import auth.delegate.ActivityAuthenticator
import auth.delegate.CampaignIdStore
import auth.delegate.Credentials
import auth.delegate.ErrorReporter
import auth.delegate.PaymentGateway
import auth.delegate.SessionProvider
import auth.model.AuthState
import c.b.d.r.config.ServerConfig
import c.b.d.r.config.ThemeColors
import app.metrica.launch.JsEventReporter
import app.webview.ViewComponentConfig
import app.webview.listener.WebPageListener
import app.platform.prefs.ActivityHolder
import app.raldelin.theme.SplashThemeSource
import kotlinx.coroutines.CoroutineScope

/**
 * webViewStackProvider is kept as a function, so a ViewComponentConfig is produced only when it is
 * called. splashThemeSource is the one nullable entry and reaches JsNativeApi unchanged.
 */
class PlatformDependencies(
    val activity: Activity,
    val context: Context,
    val webView: WebView,
    val activityStarter: ActivityStarter,
    val activityResultDispatcher: ResultAwaiter,
    val scope: CoroutineScope,
    val metrica: ErrorReporter,
    val analytics: JsEventReporter,
    val themeColors: ThemeColors,
    val accountDelegate: AccountDelegate,
    val appCredentials: ServerConfig,
    val deviceInfoDelegate: Credentials,
    val paymentsDelegate: PaymentGateway,
    val pushDelegate: SessionProvider,
    val inAppReviewDelegate: ActivityAuthenticator,
    val webViewStackProvider: () -> ViewComponentConfig,
    val platformFeatures: AuthState,
    val closePlatformListener: PlatformActivityHolder,
    val campaignIdDelegate: CampaignIdStore,
    val splashThemeSource: SplashThemeSource?,
    val webPageLoadingListener: WebPageListener,
    val screenCaptureProtector: ActivityHolder,
)
