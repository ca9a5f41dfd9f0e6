/*
 * Sets the app up in one of two ways, chosen by the process it starts in; a process that
 * ProcessPhoenix started for a restart gets no setup. In the account SDK's process, onCreate
 * builds the SDK's properties from the credentials, legal URLs and HTTP client that subclasses
 * supply. It then wires loggers and crash reporting, builds the SDK's dependency graph, and checks
 * the manifest, throwing the first fatal error. In any other process, it first checks whether this
 * is the process declared for MetricaService; if not, it starts analytics, starts Adjust when
 * configured, and publishes a PlatformComponent through GoPlatform.platform. Subclasses supply
 * every part through the abstract getters, which componentLazy reads once on the first
 * getComponent() call.
 */
package app.passport

import android.app.ActivityManager
import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.os.storage.StorageManager
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import app.bradenix.api.ProxyComponent.ProxyFactory
import app.bradenix.worker.WorkScheduler
import app.config.BuildCredentials
import app.config.DeeplinkConfig
import app.config.PlatformFeatures
import app.facade.AppFacadeHolder
import app.feature.FeatureMarker
import app.passport.account.CredentialsProvider
import app.passport.account.LegalData
import app.passport.bridge.AccountComponent
import app.passport.metrica.MetricaConfig
import app.passport.metrica.MetricaWrapper
import app.platform.GoPlatform
import app.platform.prefs.StorageInfo
import app.platform.wiring.PlatformComponent
import app.providers.AppComponents
import app.providers.AppComponentsFactory
import app.review.ReviewLauncherFactory
import app.state.component.Component.ComponentFactory
import app.state.item.factory.ItemFactory
import app.state.item.factory.ListenerProvider.ListenerBuilder
import app.ui.progress.LoadingIndicator
import app.webview.resource.ResourceResponderProvider.ResponderFactory
import analytics.adjust.AdjustDeeplinkListener
import analytics.adjust.AdjustEventTracker
import analytics.adjust.AdjustLifecycleCallbacks
import analytics.adjust.AdjustSetup
import app.logging.Assertions
import app.logging.Log2
import app.logging.LogDelegate
import app.logging.LogLevel2
import app.logging.LogSink
import auth.delegate.ErrorReporter
import auth.model.Environment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.jakewharton.processphoenix.ProcessPhoenix
import com.yandex.metrica.MetricaService
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.provider.InternalProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.IllegalFormatException
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Базовый класс приложения.
 */
abstract class PassportBaseApplication : Application(), AppComponentsFactory,
    androidx.work.Configuration.Provider,
    com.yandex.passport.internal.PassportPropertiesSource {

    /**
     * The base returns an empty list; onCreate passes it as the first argument of DeeplinkConfig,
     * so subclasses override it to supply entries.
     */
    open fun getEmptyStringList(): List<String> = emptyList()

    /**
     * WorkManager's settings, for its start on first use: this build merges no library manifests,
     * so no startup provider starts it (the work scheduler asks for it while the app starts).
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    /**
     * Read once inside componentLazy and stored in AppComponents, so an override takes effect only
     * if it is in place before the first getComponent() call.
     */
    open fun getLoadingIndicator(): LoadingIndicator = LoadingIndicator.Spinner

    /**
     * Runs inside componentLazy's initializer, after every getter has been read and before
     * AppComponents is built. It must not call getComponent(): the value is not set yet, so the
     * lazy would start its initializer again on the same thread.
     */
    open fun onPostInit() {}

    /**
     * Read only inside componentLazy, so it runs once, on the first getComponent() call.
     */
    abstract fun getAppInfo(): MetricaConfig

    /**
     * Called once in componentLazy and again in onCreate's non-SDK branch, for DeeplinkConfig and
     * PlatformFeatures. An implementation that builds a new object per call hands AppComponents
     * and the platform different instances.
     */
    abstract fun getPlatformProvider(): BuildCredentials

    abstract fun getDataSource(): ProxyFactory

    /**
     * Its result is stored in AppComponents; onCreate later calls create(this) on it to get the
     * state component whose stateSource provider becomes the push delegate.
     */
    abstract fun getBackendProvider(): ComponentFactory

    /**
     * Used both by componentLazy and by newPassportPropertiesBuilder; its app facade supplies
     * passportApi, which picks the SDK environment, and isDeveloperMode.
     */
    abstract fun getAppComponentFacade(): AppFacadeHolder

    internal abstract fun getPlatformSettings(): AccountComponent.Factory

    abstract fun getNotificationSettings(): ReviewLauncherFactory

    /**
     * Read in componentLazy and stored in AppComponents alongside the push-strategy reference
     * built from providePushHandleStrategyFactories.
     */
    abstract fun getPushStrategies(): ListenerBuilder

    abstract fun getFeatureMarker(): FeatureMarker

    abstract fun getReporterProvider(): ResponderFactory

    /**
     * Read only in onCreate's non-SDK branch. An empty token skips all Adjust setup, and
     * environment DEBUG selects the SDK's sandbox.
     */
    abstract fun getAdjustSettings(): AdjustSetup

    /**
     * Reached through ProvidePushStrategiesReference, which componentLazy hands to AppComponents,
     * so these factories are built each time that function is invoked, not when the component is
     * created.
     */
    internal abstract fun providePushHandleStrategyFactories(
        sdkName: String,
        sdkVersion: String,
        workScheduler: WorkScheduler,
        components: AccountComponent,
        metricaDelegate: ErrorReporter
    ): List<ItemFactory>

    /**
     * rulesUrl becomes the SDK's user-agreement URL and confidentialUrl its privacy-policy URL.
     */
    abstract fun getLegalData(): LegalData

    /**
     * The credentials' id and secret are wrapped in StaticCredentials and registered for the
     * environment that the app facade's passportApi names.
     */
    abstract fun getCredentialsFactory(): CredentialsProvider

    /**
     * The account SDK's settings for a process that uses the SDK without running its start (the
     * branch of [onCreate] for the SDK's process): the same credentials, legal URLs, HTTP client
     * and logger that branch gives it.
     */
    override fun createPassportProperties(): com.yandex.passport.internal.properties.PassportProperties =
        newPassportPropertiesBuilder().build()

    /** The SDK settings builder, filled with this app's credentials, legal URLs, HTTP client and logger. */
    private fun newPassportPropertiesBuilder(): com.yandex.passport.internal.properties.PassportPropertiesBuilder {
        val legalData = getLegalData()
        val appFacade = getAppComponentFacade().getAppFacade()
        val credentialsFactory = getCredentialsFactory()
        val credentials = credentialsFactory.getCredentials()
        val propertiesBuilder = com.yandex.passport.internal.properties.PassportPropertiesBuilder()
        // The one environment key used for the credentials and for both URL override blocks below,
        // each of which converts it with Environment.from.
        val environment = appFacade.passportApi
        val clientCredentials =
            com.yandex.passport.internal.credentials.StaticCredentials(credentials.id, credentials.secret)
        propertiesBuilder.addCredentials(environment, clientCredentials)
        propertiesBuilder.userAgreementUrl = legalData.rulesUrl
        propertiesBuilder.privacyPolicyUrl = legalData.confidentialUrl
        val okHttpClientBuilder = OkHttpClient.Builder()
        // In developer mode, BODY level makes the interceptor log full request and response bodies
        // along with headers.
        if (appFacade.isDeveloperMode) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        // The builder itself is stored, not a built client; onCreate copies it into
        // PassportProperties as it is.
        propertiesBuilder.okHttpClientBuilder = okHttpClientBuilder
        propertiesBuilder.logger = com.yandex.passport.api.AndroidLogger
        // The "passport.backend.url" setting: a passport backend on this machine (the local
        // stand-in) that replaces the SDK's backend host for this app's environment when set.
        System.getProperty("passport.backend.url")?.let { url ->
            propertiesBuilder.urlOverrides[com.yandex.passport.api.ServiceType.BACKEND to
                com.yandex.passport.internal.Environment.from(environment)] = url
        }
        // The "passport.frontend.url" setting: the passport web frontend on this machine, for the
        // SDK's web pages (the frontend, and the web AM under its /am) as for the app's own.
        System.getProperty("passport.frontend.url")?.let { url ->
            val env = com.yandex.passport.internal.Environment.from(environment)
            // Only the environment taken from passportApi gets overrides; other environments keep
            // the SDK's own hosts.
            propertiesBuilder.urlOverrides[com.yandex.passport.api.ServiceType.FRONTEND to env] = url
            // The web AM address is the frontend value plus "/am": a value "X" gives "X/am", and a
            // value that ends in a slash gives "X//am".
            propertiesBuilder.urlOverrides[com.yandex.passport.api.ServiceType.WEBAM to env] = "$url/am"
        }
        // Returned unbuilt, so onCreate can read its individual fields while
        // createPassportProperties builds it as it is.
        return propertiesBuilder
    }

    /**
     * A default (synchronized) lazy: the block runs once, and if it throws, nothing is cached and
     * the next access runs it again. The getters run in this order, onPostInit runs after them,
     * and AppComponents is constructed last.
     */
    val componentLazy: Lazy<AppComponents> = lazy {
        val appFacadeHolder = getAppComponentFacade()
        val metricaConfig = getAppInfo()
        val buildCredentials = getPlatformProvider()
        val appFacade = appFacadeHolder.getAppFacade()
        val proxyFactory = getDataSource()
        val componentFactory = getBackendProvider()
        val reviewLauncherFactory = getNotificationSettings()
        val accountComponentFactory = getPlatformSettings()
        val listenerBuilder = getPushStrategies()
        // Only wraps this application; no push strategy is built until the reference is invoked.
        val providePushStrategies = ProvidePushStrategiesReference(this)
        val responderFactory = getReporterProvider()
        val loadingIndicator = getLoadingIndicator()
        val featureMarker = getFeatureMarker()
        // Runs after every getter above has returned, so the hook can rely on them having been
        // called once.
        onPostInit()
        AppComponents(
            proxyFactory,
            buildCredentials,
            this,
            appFacade,
            metricaConfig,
            componentFactory,
            reviewLauncherFactory,
            accountComponentFactory,
            listenerBuilder,
            responderFactory,
            providePushStrategies,
            loadingIndicator,
            featureMarker
        )
    }

    /**
     * GlobalScope has no Job, so coroutines launched in it have no parent that cancels them and
     * can run for the life of the process; PlatformComponent receives it.
     */
    val applicationScope: CoroutineScope = GlobalScope

    /**
     * The first call runs componentLazy's block, and with it every abstract getter except those
     * read directly in onCreate.
     */
    override fun getComponent(): AppComponents = componentLazy.value

    /**
     * Final, so subclasses customise startup only through the getters and onPostInit.
     */
    final override fun onCreate() {
        // Returns before super.onCreate(), so a process that ProcessPhoenix started to restart the
        // app gets no setup of any kind.
        if (ProcessPhoenix.isPhoenixProcess(this)) return
        // Taken before super.onCreate(), so the launch start time stored later in the analytics
        // launch state includes that call.
        val startTime = SystemClock.elapsedRealtime()
        super.onCreate()
        // Decides the branch: the SDK's own process gets the SDK setup, and every other process
        // goes to the platform and analytics setup in the else branch.
        if (InternalProvider.isInPassportProcess) {
            // Built once here; its logger, maps, hosts and URLs are read several times below and
            // copied into PassportProperties.
            val propertiesBuilder = newPassportPropertiesBuilder()

            val passportInitializer = com.yandex.passport.internal.Initializer
            val debugLevel = LogLevel2.DEBUG
            if (InternalProvider.isInPassportProcess) {
                // The same reporter feeds the crash handler, DependencyContainer, the Dagger graph
                // and the manifest validator below.
                val reporter = YandexMetricaInternal.getReporter(this, "YOUR_METRICA_API_KEY")
                reporter.putAppEnvironmentValue("am_version", "7.36.1")
                YandexMetricaInternal.putErrorEnvironmentValue("am_version", "7.36.1")
                // Only an existing default handler gets wrapped; if none is set, uncaught
                // exceptions in this process are left without the reporting wrapper.
                val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                if (defaultUncaughtExceptionHandler != null) {
                    Thread.setDefaultUncaughtExceptionHandler(
                        com.yandex.passport.internal.ReportingUncaughtExceptionHandler(defaultUncaughtExceptionHandler, reporter)
                    )
                }
                com.yandex.passport.internal.di.DependencyContainer.reporter = reporter
                val passportLogger = propertiesBuilder.logger
                val legacyLogger = com.yandex.passport.legacy.LegacyLogger
                // The legacy logger gets the same logger as the SDK properties, so both write
                // through one logger.
                com.yandex.passport.legacy.LegacyLogger.logger = passportLogger
                legacyLogger.println(6, "=".repeat(20), null)
                legacyLogger.println(6, "LOGGER ENABLED IN RELEASE BUILD", null)
                legacyLogger.println(6, "=".repeat(20), null)
                val sinkLogger = propertiesBuilder.logger
                // Falls back to LogDelegate.NoOpLogDelegate, so Log2.delegate is never null.
                val logSink: LogDelegate = if (sinkLogger != null) {
                    com.yandex.passport.internal.logging.PassportLogAdapter(sinkLogger)
                } else {
                    LogDelegate.NoOpLogDelegate
                }
                Log2.delegate = logSink
                // Assertions reports through the legacy logger set just above.
                Assertions.logger = com.yandex.passport.legacy.LegacyLogger
                // The context holder is filled before Initializer.initialize runs, and the loggers
                // and reporter are already in place.
                com.yandex.passport.common.util.ApplicationContextHolder.applicationContext = applicationContext
                passportInitializer.initialize(this)
                if (Log2.isEnabled()) {
                    Log2.log(debugLevel, null, "initialize component")
                }
                val credentialsMap = propertiesBuilder.credentialsByEnvironment
                val masterCredentialsMap = propertiesBuilder.masterCredentialsByEnvironment
                val applicationPackageName = propertiesBuilder.applicationPackageName
                val applicationVersion = propertiesBuilder.applicationVersion
                val backendHost = propertiesBuilder.backendHost
                val legacyHost = propertiesBuilder.legacyBackendHost
                val httpClientBuilder = propertiesBuilder.okHttpClientBuilder
                val rulesUrl = propertiesBuilder.userAgreementUrl
                val confidentialUrl = propertiesBuilder.privacyPolicyUrl
                val logger = propertiesBuilder.logger
                val urlOverride = propertiesBuilder.urlOverrides
                // toMap copies the overrides, so the UrlOverrideStore keeps what the builder held
                // at this moment.
                val urlOverrides = urlOverride.toMap()
                val properties = com.yandex.passport.internal.properties.PassportProperties(
                    credentialsMap, masterCredentialsMap, applicationPackageName, applicationVersion,
                    backendHost, legacyHost, httpClientBuilder, userAgreementUrl = rulesUrl, privacyPolicyUrl = confidentialUrl,
                    defaultLogger = logger,
                    urlOverride = com.yandex.passport.internal.network.UrlOverrideStore(urlOverrides)
                )
                // The graph gets the context, the reporter and the properties built above, and is
                // stored in DependencyContainer for getPassportProcessGlobalComponent to return
                // below.
                com.yandex.passport.internal.di.DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder()
                    .setApplicationContext(this).setIReporterInternal(reporter).setProperties(properties).build()
                // Counted down only after the component is assigned, so any wait released by this
                // finds the component already set.
                com.yandex.passport.internal.di.DependencyContainer.initialized.countDown()
                // Looks up the credentials for the SDK's default config; the map may hold no entry
                // for it, and the validator receives that result as is.
                val defaultCredentials = propertiesBuilder.credentialsByEnvironment[com.yandex.passport.api.PassportApiFactory.defaultConfig]
                val validator = com.yandex.passport.internal.ManifestValidator(this, reporter, defaultCredentials)
                com.yandex.passport.legacy.LegacyLogger.log("validateAndThrow: start")
                // Fatal errors are always thrown; the ordinary ones below are reported and become
                // fatal only in a development build.
                val fatalErrors = ArrayList<IllegalStateException>()
                val errors = ArrayList<IllegalStateException>()
                try {
                    validator.checkNetworkPermissions(fatalErrors)
                    validator.checkRouterActivity(fatalErrors)
                    validator.checkSyncProvider(fatalErrors)
                    // 0x8000 and 32768 are the same value, so this tests whether that one bit of
                    // the application flags is set; the message ties it to allowBackup.
                    if ((validator.packageManager.getApplicationInfo(validator.packageName, 0).flags and 0x8000) == 32768) {
                        validator.addError(fatalErrors, "allowBackup='true' is not allowed")
                    }
                    validator.checkComponent(
                        errors, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        "reaction to system events", 3, true
                    )
                    // The same receiver is checked for two intent filters, one per
                    // LOGIN_ACCOUNTS_CHANGED action.
                    validator.checkIntentFilter(
                        errors, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        validator.intentOf("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3
                    )
                    validator.checkIntentFilter(
                        errors, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        validator.intentOf("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3
                    )
                    validator.checkSocialBrowserActivity(errors)
                    validator.checkNotificationReceiver(errors)
                    validator.checkWakeLockPermission(errors)
                    // The returned value is used as the name of the sync service whose metadata is
                    // read next.
                    val syncService = validator.checkComponent(
                        errors, "com.yandex.passport.internal.core.sync.SyncService",
                        "accounts backup", 2, false
                    )
                    var hasContactsMetadata = false
                    try {
                        // If the service is not found, the exception is swallowed,
                        // hasContactsMetadata stays false, and a missing service is therefore also
                        // reported as missing contacts metadata.
                        val serviceInfo = validator.packageManager.getServiceInfo(syncService, PackageManager.GET_META_DATA)
                        validator.checkSyncAdapter(errors, serviceInfo)
                        val metaData = serviceInfo.metaData
                        hasContactsMetadata =
                            metaData != null && metaData.get("android.provider.CONTACTS_STRUCTURE") != null
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    if (!hasContactsMetadata) {
                        validator.addError(
                            errors,
                            "Passport library verification error: There is no contacts metadata in BackupAccountsService declaration please copy \n<meta-data\nandroid:name=\"android.provider.CONTACTS_STRUCTURE\"\nandroid:resource=\"@xml/contacts\" />\nto declaration of com.yandex.auth.sync.BackupAccountsService in AndroidManifest.xml"
                        )
                    }
                    validator.checkAccountPermissions(errors)
                    validator.checkSyncPermissions(errors)
                    // Adds an error when the validator holds the sample credentials and the
                    // package is not one of the sample packages.
                    if (!com.yandex.passport.internal.ManifestValidator.SAMPLE_PACKAGES.contains(validator.packageName) &&
                        com.yandex.passport.internal.ManifestValidator.SAMPLE_CREDENTIALS == validator.credentials
                    ) {
                        errors.add(IllegalStateException("Don't use credentials from the sample in your application"))
                    }
                } catch (e: Exception) {
                    // Any exception from a check ends the remaining checks in this block and is
                    // kept as one ordinary error, with the exception as its cause.
                    errors.add(IllegalStateException("Passport library verification error", e))
                }
                // Both lists are reported before the promotion below, so an error is reported once
                // even if it is later thrown.
                validator.report(errors)
                validator.report(fatalErrors)
                // In a development build, ordinary errors join the fatal list. For example, one
                // ordinary error and no fatal ones lets a release build start, but a development
                // build throws that error.
                if (com.yandex.passport.internal.entities.ClientAppInfo.from(validator.packageManager, validator.packageName).isDevelopment()) {
                    fatalErrors.addAll(errors)
                }
                com.yandex.passport.legacy.LegacyLogger.log(
                    "validateAndThrow: end: errorList.size()=${errors.size} fatalErrorList.size()=${fatalErrors.size}"
                )
                // Only the first fatal error is thrown, which aborts onCreate; the others are only
                // reported and logged in the counts above.
                if (fatalErrors.size > 0) {
                    throw fatalErrors[0]
                }
                // Runs DatabaseWarmUp on a plain new thread, outside any coroutine scope.
                Thread(com.yandex.passport.internal.DatabaseWarmUp).start()
                val component = com.yandex.passport.internal.di.DependencyContainer.getPassportProcessGlobalComponent()
                val flagRepository = component.getFlagRepository()
                // The flags pick one push path: modernPushSubscriber skips it here, otherwise
                // makeSubscriptionsGreatAgain enqueues a subscription, and if neither is set a
                // resubscribe runs on the IO scope.
                if (flagRepository.resolve(com.yandex.passport.internal.flags.PassportFlags.modernPushSubscriber)) {
                    if (Log2.isEnabled()) {
                        Log2.log(debugLevel, null, "initNotifications was skipped")
                    }
                } else if (component.getFlagRepository().resolve(com.yandex.passport.internal.flags.PassportFlags.makeSubscriptionsGreatAgain)) {
                    if (Log2.isEnabled()) {
                        Log2.log(debugLevel, null, "initNotifications working")
                    }
                    component.getPushSubscriptionScheduler().enqueueSubscription()
                } else {
                    // PushResubscribeOnUpdate is cast to a suspend block and launched on the SDK's
                    // IO coroutine scope.
                    component.getCoroutineScopes().ioScope().launch(
                        block = com.yandex.passport.internal.PushResubscribeOnUpdate(component, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                // setDataDirectorySuffix exists from API 28 and must run before any WebView is
                // created in the process. It keeps this process's WebView data apart from that of
                // other processes.
                if (Build.VERSION.SDK_INT >= 28) {
                    WebView.setDataDirectorySuffix("passport")
                }
                // A fresh scope with an empty context: launch then runs AccountsPreload on
                // Dispatchers.Default, and nothing holds the scope, so nothing cancels it.
                CoroutineScope(EmptyCoroutineContext).launch(
                    block = com.yandex.passport.internal.AccountsPreload(null) as suspend CoroutineScope.() -> Unit
                )
            }
            // Runs for the SDK's process only; the else branch does not enable it.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } else {
            // getComponent() runs componentLazy here, so every abstract getter runs in each
            // non-SDK process, including the MetricaService process, before that process is
            // recognised.
            val metricaConfig = getComponent().metricaFactory
            var packageInfo: PackageInfo? = null
            // A failed lookup leaves packageInfo null, which leaves isMetricaProcess false and
            // gives the process the full setup.
            try {
                packageInfo = metricaConfig.application.packageManager.getPackageInfo(
                    metricaConfig.application.packageName,
                    PackageManager.GET_SERVICES
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // The process hosting MetricaService skips the platform setup
            var isMetricaProcess = false
            if (packageInfo != null) {
                // If MetricaService is not declared, or runs in the app's main process,
                // metricaProcessName is null or equal to the main name. The process check is then
                // skipped and the full setup runs.
                val myProcessName = packageInfo.applicationInfo.processName
                val metricaProcessName = packageInfo.services
                    ?.firstOrNull { MetricaService::class.java.name == it.name }
                    ?.processName
                if (metricaProcessName != null && metricaProcessName != myProcessName) {
                    val activityManager =
                        metricaConfig.application.getSystemService("activity") as? ActivityManager
                    if (activityManager != null) {
                        // runningAppProcesses can be null or empty; either way the process is
                        // treated as not the MetricaService one.
                        val runningProcesses = activityManager.runningAppProcesses
                        if (runningProcesses != null && runningProcesses.isNotEmpty()) {
                            // Finds this process by pid and compares its name; for example, if the
                            // service's declared process name matches this process's name, the
                            // setup below is skipped.
                            val myProcess = runningProcesses.firstOrNull { it.pid == Process.myPid() }
                            isMetricaProcess = myProcess != null && myProcess.processName == metricaProcessName
                        }
                    }
                }
            }
            // Everything below runs only in processes other than the SDK's and the MetricaService
            // one.
            if (!isMetricaProcess) {
                val buildCredentials = getPlatformProvider()
                val deeplinkSettings = DeeplinkConfig(
                    getEmptyStringList(),
                    getComponent().credentials,
                    buildCredentials
                )
                val platformFeatures = PlatformFeatures(buildCredentials)
                val adjustSettings = getAdjustSettings()
                val stateComponent = getComponent().componentFactory.create(this)
                // Developer mode picks the DEBUG environment for the platform; any other app
                // facade gives PRODUCTION.
                val appEnvironment =
                    if (getComponent().credentials.appFacade.isDeveloperMode) Environment.DEBUG else Environment.PRODUCTION
                val deviceInfoDelegate = getComponent().deviceInfoDelegate
                val metricaDelegate = getComponent().metricaDelegate
                // The analytics SDK starts; the ids storage built above takes the ids it hands over.
                MetricaWrapper.init(this, metricaConfig.apiKey, metricaConfig.appVersion, metricaConfig.customMetricaHost,
                    metricaConfig.rtmProjectName, getComponent().credentialsStorage)

                // Set up Adjust only when a token is configured
                if (adjustSettings.token.isNotEmpty()) {
                    // Only DEBUG maps to "sandbox"; every other environment, PRODUCTION included,
                    // maps to "production".
                    val sdkEnvironment = when (adjustSettings.environment) {
                        Environment.DEBUG -> "sandbox"
                        else -> "production"
                    }
                    val adjustConfig = AdjustConfig(
                        adjustSettings.application,
                        adjustSettings.token,
                        sdkEnvironment
                    )
                    // The log level is VERBOSE in both sandbox and production.
                    adjustConfig.setLogLevel(LogLevel.VERBOSE)
                    adjustConfig.setOnDeeplinkResponseListener(AdjustDeeplinkListener)
                    // Adjust starts first, then the lifecycle callbacks are registered on the
                    // settings' application, not necessarily on this one.
                    Adjust.onCreate(adjustConfig)
                    adjustSettings.application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
                }

                // Built whether or not Adjust was set up above, so the platform always gets an
                // event tracker.
                val analyticsDependencies = AdjustEventTracker()
                val pushDelegate = stateComponent.stateSource.provider
                // Reading value runs campaignIdLazy's initializer here if it has not run yet.
                val campaignIdStore = getComponent().campaignIdLazy.value

                val platform = PlatformComponent(
                    this,
                    applicationScope,
                    deeplinkSettings,
                    appEnvironment,
                    deviceInfoDelegate,
                    metricaDelegate,
                    analyticsDependencies,
                    pushDelegate,
                    platformFeatures,
                    campaignIdStore
                )
                // The platform is published globally before any analytics reporting below.
                GoPlatform.platform = platform
                val analytics = platform.analytics
                // With no analytics, neither the launch start time nor the startup storage event
                // is recorded.
                if (analytics != null) {
                    // The time comes from elapsedRealtime, taken before super.onCreate() at the
                    // top of onCreate.
                    analytics.launchState.startTime = startTime
                    var info: StorageInfo? = null
                    // Only checks that a StorageManager exists; the byte counts come from
                    // StorageStatsManager.
                    if (applicationContext.getSystemService(STORAGE_SERVICE) as StorageManager? != null) {
                        val storageStatsManager =
                            applicationContext.getSystemService(STORAGE_STATS_SERVICE) as StorageStatsManager?
                        if (storageStatsManager != null) {
                            try {
                                // Dividing by 1073741824.0 (2^30) as a double keeps fractions:
                                // 137438953472 total bytes gives 128.0, and 34896609280 free bytes
                                // gives 32.5.
                                val toGb = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT) / 1073741824.0
                                val freeGb = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT) / 1073741824.0
                                info = StorageInfo(toGb, freeGb)
                            } catch (e: IOException) {
                                Log.e("AppUtils", "Failed to get storage device info", e)
                            }
                        }
                    }
                    if (info != null) {
                        try {
                            // String.format without a locale uses the default one, so 32.5 becomes
                            // "32.50", or "32,50" where the locale uses a comma as its decimal
                            // separator.
                            val format = String.format("%.2f", info.totalSpace)
                            val format2 = String.format("%.2f", info.freeSpace)
                            analytics.reportEvent(
                                "application_startup",
                                mapOf("total_space" to format, "free_space" to format2)
                            )
                        } catch (e2: IllegalFormatException) {
                            // A format failure is reported as an error under the AnalyticsDelegate
                            // tag instead of the event, and startup goes on.
                            analytics.reporter.reportError(
                                "AnalyticsDelegate",
                                "Wrong storage device info format",
                                e2
                            )
                        }
                    }
                }
            }
        }
    }

}
