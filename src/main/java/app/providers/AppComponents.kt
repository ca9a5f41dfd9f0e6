package app.providers

import android.app.Application
import android.content.Context
import app.account.CredentialsStorage
import app.bradenix.api.ProxyComponent
import app.bradenix.worker.WorkScheduler
import app.client.core.push.di.PushComponentFactory
import app.config.AppConfig
import app.config.BuildCredentials
import app.facade.AppFacade
import app.feature.FeatureMarker
import app.passport.account.CookieHelper
import app.passport.bridge.AccountComponent
import app.passport.metrica.MetricaConfig
import app.passport.metrica.MetricaCredentialsStorage
import app.passport.metrica.MetricaWrapper
import app.platform.activity.ExternalActivityResultController
import app.platform.prefs.PrefsStoreFactory
import app.review.ReviewLauncherFactory
import app.state.component.Component
import app.state.item.factory.ItemFactory
import app.state.item.factory.ListenerProvider
import app.theming.AppThemeHolder
import app.ui.progress.LoadingIndicator
import app.webview.resource.ResourceResponder
import app.webview.resource.ResourceResponderProvider
import auth.delegate.Credentials
import auth.delegate.ErrorReporter
import com.yandex.go.features.blockbypass.PlatformUrls

/**
 * The app-wide component. PassportBaseApplication builds one from its providers; activities,
 * workers, services and receivers reach it through [AppComponent.Holder]. Everything past the
 * constructor arguments is built on first read.
 */
class AppComponents internal constructor(
    val proxyFactory: ProxyComponent.ProxyFactory,
    val buildCredentials: BuildCredentials,
    val application: Application,
    val appFacade: AppFacade,
    val metricaFactory: MetricaConfig,
    val componentFactory: Component.ComponentFactory,
    val reviewLauncherFactory: ReviewLauncherFactory,
    internal val accountComponentFactory: AccountComponent.Factory,
    val listenerBuilder: ListenerProvider.ListenerBuilder,
    val responderFactory: ResourceResponderProvider.ResponderFactory,
    internal val providePushStrategies: (String, String, WorkScheduler, AccountComponent, ErrorReporter) -> List<ItemFactory>,
    val loadingIndicator: LoadingIndicator,
    val featureMarker: FeatureMarker,
) : AppComponent {

    override val context: Context get() = application

    val metricaDelegate: ErrorReporter get() = MetricaWrapper

    /** The same reporter, under the name the activity and worker wiring reads. */
    val networkConfig: ErrorReporter get() = metricaDelegate

    override val passportStorageFactory: PrefsStoreFactory by lazy { PrefsStoreFactory(application) }

    val appThemeHolder: AppThemeHolder by lazy { AppThemeHolder(passportStorageFactory) }

    /** The work scheduler, built once by PushNotificationFactory. */
    val proxyHostLazy: Lazy<WorkScheduler> = lazy(PushNotificationFactory(this))

    val userAgent: String by lazy { DeviceInfoProvider(this).invoke() as String }

    /** The host the app's web content and proxy start from: the test host in a test environment. */
    val host: String
        get() = if (appFacade.isTestEnvironment) buildCredentials.testHost else buildCredentials.proxyHost

    override val bradenixFactory: ProxyComponent by lazy {
        proxyFactory.create(PlatformUrls(host), proxyHostLazy.value, userAgent, metricaDelegate)
    }

    val credentials: AppConfig by lazy { AppConfig(buildCredentials, appFacade, bradenixFactory.proxyHolder) }

    val userSessionStorage: CredentialsStorage by lazy { CredentialsStorage(passportStorageFactory) }

    val credentialsStorage: CredentialsStorage get() = userSessionStorage

    val cookiesHandler: CookieHelper by lazy { CookieHelper(credentials) }

    val deviceInfoDelegate: Credentials by lazy { MetricaCredentialsStorage(passportStorageFactory) }

    val activityResultController: ExternalActivityResultController by lazy { ExternalActivityResultController() }

    internal val networkComponent: AccountComponent by lazy {
        accountComponentFactory.create(
            credentials.resolveProxyUrl(), cookiesHandler, buildCredentials.isDebugBuild, userSessionStorage, userAgent
        )
    }

    override val listenerProviderLazy: Lazy<ListenerProvider> = lazy {
        listenerBuilder.build(
            providePushStrategies(
                buildCredentials.pushAckUrl, buildCredentials.installationId, proxyHostLazy.value,
                networkComponent, metricaDelegate
            )
        )
    }

    val resourceResponder: Lazy<ResourceResponder?> = lazy {
        val manifestUrl =
            if (appFacade.isTestEnvironment) buildCredentials.testManifestUrl else buildCredentials.productionManifestUrl
        responderFactory.create(manifestUrl, userAgent, metricaDelegate).getResponder()
    }

    val pushComponentFactory: Component.ComponentFactory = PushComponentFactory()

    val pushComponent: Lazy<Component> = lazy { pushComponentFactory.create(application) }

    /** The holder under the name the activities and the push factory check for. */
    interface AppComponentsFactory : AppComponent.Holder
}

/**
 * The component as the push side sees it, and the holder that the application object is.
 */
interface AppComponent {
    val context: Context
    val bradenixFactory: ProxyComponent
    val listenerProviderLazy: Lazy<ListenerProvider>
    val passportStorageFactory: PrefsStoreFactory

    /** What the application object implements; every name the callers use returns [getComponent]. */
    interface Holder {
        fun getComponent(): AppComponents
        fun appComponent(): AppComponents = getComponent()
        fun appComponents(): AppComponents = getComponent()
        fun component(): AppComponents = getComponent()
        val appComponent: AppComponents get() = getComponent()
        val appComponents: AppComponents get() = getComponent()
    }
}
