package app.providers

import android.app.Application
import android.content.Context
import app.account.AccountDelegateImpl
import app.account.AccountType
import app.account.AuthDependencies
import app.account.BindPhoneInteractor
import app.account.CredentialsStorage
import app.account.LogoutInteractor
import app.account.UpdateAuthInteractor
import app.bradenix.api.ProxyComponent
import app.bradenix.worker.WorkScheduler
import app.client.core.push.di.PushComponentFactory
import app.config.AppConfig
import app.config.BuildCredentials
import app.facade.AppFacade
import app.feature.FeatureMarker
import app.login.NeophonishLoginInteractor
import app.login.PhonishLoginInteractor
import app.passport.account.CookieHelper
import app.passport.account.PassportAccountHelper
import app.passport.bridge.AccountComponent
import app.passport.metrica.MetricaConfig
import app.passport.metrica.MetricaCredentialsStorage
import app.passport.metrica.MetricaWrapper
import app.platform.GoPlatform
import app.platform.activity.ExternalActivityResultController
import app.platform.prefs.PrefsStoreFactory
import app.raldelin.theme.SplashThemeSource
import app.review.ReviewLauncherFactory
import app.state.component.Component
import app.state.item.factory.ItemFactory
import app.state.item.factory.ListenerProvider
import app.theming.AppThemeHolder
import app.ui.progress.LoadingIndicator
import app.webview.resource.ResourceResponder
import app.webview.resource.ResourceResponderProvider
import auth.delegate.AccountDelegate
import auth.delegate.Credentials
import auth.delegate.ErrorReporter
import com.yandex.go.features.blockbypass.PlatformUrls
import com.yandex.passport.api.PassportApiFactory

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
) : AppComponent() {

    override val context: Context get() = application

    val metricaDelegate: ErrorReporter get() = MetricaWrapper

    /** The same reporter, under the name the activity and worker wiring reads. */
    override val networkConfig: ErrorReporter get() = metricaDelegate

    override val passportStorageFactory: PrefsStoreFactory by lazy { PrefsStoreFactory(application) }

    val appThemeHolder: AppThemeHolder by lazy { AppThemeHolder(passportStorageFactory) }

    /** The work scheduler, built once by PushNotificationFactory. */
    val proxyHostLazy: Lazy<WorkScheduler> = lazy(PushNotificationFactory(this))

    val userAgent: String by lazy { DeviceInfoProvider(this).invoke() as String }

    /**
     * The host the app's web content and proxy start from: the host setting when set, else the test
     * host in a test environment and the production host elsewhere.
     */
    val host: String
        get() = buildCredentials.hostSetting
            ?: if (appFacade.isTestEnvironment) buildCredentials.testHost else buildCredentials.productionHost

    override val bradenixFactory: ProxyComponent by lazy {
        proxyFactory.create(PlatformUrls(host), proxyHostLazy.value, userAgent, metricaDelegate)
    }

    val credentials: AppConfig by lazy { AppConfig(buildCredentials, appFacade, bradenixFactory.proxyHolder) }

    val userSessionStorage: CredentialsStorage by lazy { CredentialsStorage(passportStorageFactory) }

    val credentialsStorage: CredentialsStorage get() = userSessionStorage

    val cookiesHandler: CookieHelper by lazy { CookieHelper(credentials) }

    /** The analytics SDK's uuid and device id, as stored. */
    override val deviceComponent: MetricaCredentialsStorage by lazy { MetricaCredentialsStorage(passportStorageFactory) }

    val deviceInfoDelegate: Credentials get() = deviceComponent

    /** The running activity's controller (GoPlatform's router), which PlatformActivity serves. */
    val activityResultController: ExternalActivityResultController by lazy { GoPlatform.controller.router }

    override val networkComponent: AccountComponent by lazy {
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
        // The host setting's manifest when it is set, as the web content comes from that host.
        val manifestUrl = buildCredentials.hostSetting?.let { "$it/manifest.json" }
            ?: if (appFacade.isTestEnvironment) buildCredentials.testManifestUrl else buildCredentials.productionManifestUrl
        responderFactory.create(manifestUrl, userAgent, metricaDelegate).responder
    }

    /** The passport account helper the sign-in interactors share. */
    val pushAck: PassportAccountHelper by lazy {
        PassportAccountHelper(application, PassportApiFactory.create(application), credentials, metricaDelegate)
    }

    /**
     * The signed-in account and its jobs (login, logout, refresh, bind phone). Activities are
     * started through [activityResultController].
     */
    val accountDelegate: Lazy<AccountDelegate> = lazy {
        val urlLoader = networkComponent.getAccount()
        val logoutInteractor = LogoutInteractor(
            pushAck, userSessionStorage, credentials, cookiesHandler, urlLoader, metricaDelegate,
            activityResultController, activityResultController
        )
        val loginInteractor = when (credentials.accountType) {
            AccountType.PHONISH ->
                PhonishLoginInteractor(pushAck, logoutInteractor, userSessionStorage, activityResultController, metricaDelegate)
            AccountType.NEO_PHONISH -> NeophonishLoginInteractor(
                pushAck, logoutInteractor, userSessionStorage, credentials, activityResultController, cookiesHandler,
                urlLoader, metricaDelegate
            )
        }
        AccountDelegateImpl(
            AuthDependenciesProvider(this).invoke() as AuthDependencies,
            loginInteractor,
            logoutInteractor,
            UpdateAuthInteractor(pushAck, userSessionStorage, credentials, urlLoader, metricaDelegate),
            BindPhoneInteractor(activityResultController, pushAck, userSessionStorage),
            activityResultController,
            pushAck,
            userSessionStorage,
            metricaDelegate
        )
    }

    /** Where the ad campaign id is kept; the platform component hands it to the JS bridge. */
    val campaignIdLazy: Lazy<auth.delegate.CampaignIdStore> = lazy { CampaignIdPrefs(application) }

    /** The tree builds no splash theme source, so screens get none (the field is optional). */
    val splashThemeSource: Lazy<SplashThemeSource?> = lazy { null }

    val pushComponentFactory: Component.ComponentFactory = PushComponentFactory()

    val pushComponent: Lazy<Component> = lazy { pushComponentFactory.create(application) }

    /** The holder under the name the activities and the push factory check for. */
    interface AppComponentsFactory : AppComponent.Holder
}

/**
 * The component as the push side sees it, and the holder that the application object is.
 */
abstract class AppComponent {
    abstract val context: Context
    abstract val bradenixFactory: ProxyComponent
    abstract val listenerProviderLazy: Lazy<ListenerProvider>
    abstract val passportStorageFactory: PrefsStoreFactory
    abstract val deviceComponent: MetricaCredentialsStorage
    abstract val networkConfig: ErrorReporter
    internal abstract val networkComponent: AccountComponent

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
