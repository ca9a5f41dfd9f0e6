/*
 * Supplies the base application's providers and starts its telemetry. The provider overrides build
 * their results on each call, and they share one lazily resolved buildCredentials. onPostInit
 * creates one telemetry executor for the process monitor and the metrics service, primes the
 * monitor with a CPU sample and runs a first flush. The lateinit services are assigned only there.
 */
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
import android.os.Process
import android.os.SystemClock
import app.cpu.CpuMonitoring
import app.cpu.CpuSample
import app.metrics.log.FlushTask
import app.metrics.log.MetricsService
import app.process.monitor.ProcessMonitor
import com.yandex.pulse.ProcessCpuMonitoringParams
import com.yandex.pulse.PulseService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class PassportApplication : PassportBaseApplication() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads of buildCredentials get the
     * same value.
     */
    private val buildCredentialsLazy = lazy { RidaConfig }

    /**
     * The environment is chosen on each call from component.appFacade: DEBUG in developer mode,
     * otherwise PRODUCTION.
     */
    override fun getAdjustSettings() = AdjustSetup(this, buildCredentials.whitelabel,
        if (component.appFacade.isDeveloperMode) Environment.DEBUG else Environment.PRODUCTION)

    override fun getAppComponentFacade() = CredentialsConfigProvider(this, buildCredentials)

    override fun getDataSource() = BradeNixComponentFactory(this)

    override fun getNotificationSettings() = InAppReviewFactory()

    override fun getFeatureMarker() = NoOpMarker()

    /**
     * Fills the fields by position: no custom host, and a version such as "5.2 310" from
     * versionName "5.2" and buildNumber 310. socialHost goes in as apiKey and installationId as
     * rtmProjectName.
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
        // Builds two factories in this order: the instant one gets the network component and the
        // error reporter, the work-scheduling one only the URL and the scheduler.
        return listOf(
            InstantStrategyFactory(url, uid, networkComponent, metricaDelegate),
            WorkSchedulingStrategyFactory(url, workerDelegate)
        )
    }

    override fun getReporterProvider() =
        WebCacheProviderFactoryImpl(applicationContext)

    val buildCredentials: BuildCredentials
        get() = buildCredentialsLazy.value

    /** The battery state from the system's broadcasts, kept from the app's start on. */
    lateinit var pulseService: PulseService
        private set

    /** The app's processes as the last snapshot found them. */
    lateinit var processMonitor: ProcessMonitor
        private set

    /** The metrics log and its upload, begun with the app's start. */
    lateinit var metricsService: MetricsService
        private set

    /**
     * Starts the app's monitoring once its providers are built: the battery receiver, a first
     * process snapshot, and the metrics log with its upload. Their background work runs on one
     * telemetry thread, which ends when idle.
     */
    override fun onPostInit() {
        // With no core threads, a maximum of one and an unbounded queue, tasks run one at a time
        // in submission order on at most one daemon thread, which exits after 30 idle seconds.
        val telemetry = ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) {
            Thread(it, "telemetry").apply { isDaemon = true }
        }
        pulseService = PulseService(this).apply { start() }
        processMonitor = ProcessMonitor(this, CpuMonitoring(), telemetry, ProcessCpuMonitoringParams(mapOf(packageName to packageName)))
        // Primes the listener at once with this process's CPU time and the uptime, both in
        // milliseconds.
        processMonitor.listener.onAvailable(CpuSample(Process.getElapsedCpuTime(), SystemClock.uptimeMillis()))
        metricsService = MetricsService(this, telemetry)
        // run() is called directly, so this first flush begins on the thread running onPostInit,
        // not on the telemetry executor.
        FlushTask(metricsService).run()
    }

}
