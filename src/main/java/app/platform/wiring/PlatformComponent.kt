/*
 * Holds application-wide objects built from the platform config and the delegates passed in. A
 * UserAgent is built once at construction from config fields and device build info, then wrapped
 * with the proxy URL into a ServerConfig. The deeplink objects are created lazily on first access.
 * The validator reads webServices, so reading repositoryProvider.value also creates the
 * DeeplinkAnalytics.
 */
package app.platform.wiring

import android.app.Application
import android.os.Build
import auth.delegate.AuthCallback
import auth.delegate.CampaignIdStore
import auth.delegate.Credentials
import auth.delegate.ErrorReporter
import auth.delegate.SessionProvider
import auth.model.AuthState
import auth.model.Environment
import auth.model.PlatformConfig
import app.web.callback.CallbackHolder
import c.b.d.r.config.ServerConfig
import c.b.d.r.config.UserAgent
import c.b.d.r.deeplink.DeeplinkAnalytics
import c.b.d.r.deeplink.DeeplinkStorage
import c.b.d.r.deeplink.DeeplinkValidator
import app.metrica.launch.JsEventReporter
import kotlinx.coroutines.CoroutineScope

class PlatformComponent(
    val application: Application,
    val applicationScope: CoroutineScope,
    val platformConfig: PlatformConfig,
    val environment: Environment,
    val deviceInfoDelegate: Credentials,
    val metricaDelegate: ErrorReporter,
    val adjustDelegate: AuthCallback,
    val pushDelegate: SessionProvider,
    val platformFeatures: AuthState,
    val campaignIdDelegate: CampaignIdStore,
) {

    /**
     * Built eagerly. The fourth argument is a fixed literal rather than a config field, and
     * manufacturer and model come from android.os.Build.
     */
    val appInfo = UserAgent(
        platformConfig.appAgentName, platformConfig.versionName, platformConfig.buildNumber,
        "0.4.0", platformConfig.buildType, platformConfig.whitelabelId,
        Build.MANUFACTURER,
        Build.MODEL,
    )

    /**
     * Shares the same UserAgent instance as appInfo.
     */
    val appCredentials = ServerConfig(platformConfig.proxyUrl, appInfo)

    private val webServicesProvider = lazy {
        DeeplinkAnalytics(metricaDelegate)
    }
    /**
     * lazy calls DefaultRepositoryProvider only once, so this component keeps a single
     * DeeplinkStorage even though the provider makes a new one per call.
     */
    private val defaultWebServicesProvider = lazy(DefaultRepositoryProvider)
    internal val repositoryProvider = lazy {
        DeeplinkValidator(platformConfig.deeplinkSchema, webServices)
    }
    /**
     * The first read creates the DeeplinkAnalytics, and later reads return that same instance.
     */
    internal val webServices: DeeplinkAnalytics by webServicesProvider
    internal val defaultWebServices: DeeplinkStorage by defaultWebServicesProvider

    val storage = CallbackHolder()
    /**
     * Built at construction from the error reporter and the AuthCallback delegate.
     */
    val analytics = JsEventReporter(metricaDelegate, adjustDelegate)
}
