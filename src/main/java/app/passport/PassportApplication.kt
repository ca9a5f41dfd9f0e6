package app.passport

import analytics.adjust.AdjustSetup
import app.ack.factory.PushAckStrategyFactory
import app.ack.factory.strategy.InstantStrategyFactory
import app.ack.factory.strategy.WorkSchedulingStrategyFactory
import app.bradenix.component.BradeNixComponentFactory
import app.bradenix.worker.WorkScheduler
import app.config.BuildCredentials
import app.di.DiComponentFactory
import app.feature.noop.NoOpMarker
import app.passport.bridge.AccountComponent
import app.passport.credentials.CredentialsConfigProvider
import app.passport.metrica.MetricaConfig
import app.review.provider.InAppReviewFactory
import app.rida.config.RidaConfig
import app.state.item.factory.ItemFactory
import auth.delegate.ErrorReporter
import auth.model.Environment
import web.cache.factory.WebCacheProviderFactoryImpl
import app.network.factory.NetworkComponentFactory

abstract class PassportApplication : PassportBaseApplication() {
    /**
     * Created on first read of buildCredentials; later reads reuse the same RidaConfig.
     */
    private val buildCredentialsLazy = lazy { RidaConfig }

    /**
     * Adjust uses DEBUG only while developer mode is on, otherwise PRODUCTION.
     */
    override fun getAdjustSettings() = AdjustSetup(this, buildCredentials.whitelabel,
        if (component.appFacade.isDeveloperMode) Environment.DEBUG else Environment.PRODUCTION)

    override fun getAppComponentFacade() = CredentialsConfigProvider(this, buildCredentials)

    override fun getDataSource() = BradeNixComponentFactory(this)

    override fun getNotificationSettings() = InAppReviewFactory()

    override fun getFeatureMarker() = NoOpMarker()

    /**
     * Passes a null custom host. Version joins name and build number with a space, e.g. "1.2" and
     * 345 give "1.2 345".
     */
    override fun getAppInfo() = MetricaConfig(this, null,
        "${buildCredentials.versionName} ${buildCredentials.buildNumber}",
        buildCredentials.socialHost, buildCredentials.installationId)

    override fun getPlatformSettings() = NetworkComponentFactory(this)

    override fun getPushStrategies() = PushAckStrategyFactory(applicationScope)

    override fun getBackendProvider() = DiComponentFactory()

    override fun providePushHandleStrategyFactories(
        url: String,
        uid: String,
        workerDelegate: WorkScheduler,
        networkComponent: AccountComponent,
        metricaDelegate: ErrorReporter
    ): List<ItemFactory> {
        // Only the instant factory gets uid, account component and error reporter. The scheduling
        // one gets just url and scheduler.
        return listOf(
            InstantStrategyFactory(url, uid, networkComponent, metricaDelegate),
            WorkSchedulingStrategyFactory(url, workerDelegate)
        )
    }

    override fun getReporterProvider() =
        WebCacheProviderFactoryImpl(applicationContext)

    /**
     * Backed by buildCredentialsLazy, so it does not hold a value until first accessed.
     */
    val buildCredentials: BuildCredentials
        get() = buildCredentialsLazy.value

}
