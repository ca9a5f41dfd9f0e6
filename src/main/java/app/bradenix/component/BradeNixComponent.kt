/*
 * Builds the proxy subsystem's objects for one component instance, lazily, so each is created once
 * on first use and then shared. The controller combines the holder, a list loader and a health
 * checker. The loader and checker share one data store and one HTTP client, and the controller
 * also receives the work scheduler.
 */
package app.bradenix.component

import android.content.Context
import app.bradenix.api.ProxyComponent
import app.bradenix.api.ProxyController
import app.bradenix.api.ProxyHolder
import app.bradenix.api.ProxyManager
import app.bradenix.proxy.ProxyControllerImpl
import app.bradenix.proxy.ProxyDataStore
import app.bradenix.proxy.ProxyHealthChecker
import app.bradenix.proxy.ProxyHolderImpl
import app.bradenix.proxy.ProxyHttpClient
import app.bradenix.proxy.ProxyListLoader
import app.bradenix.worker.WorkScheduler
import auth.delegate.ErrorReporter
import com.yandex.go.features.blockbypass.PlatformUrls
import okhttp3.OkHttpClient

internal class BradeNixComponent(
    private val userAgent: String,
    private val platformUrls: PlatformUrls,
    private val workerDelegate: WorkScheduler,
    private val context: Context,
    private val metricaDelegate: ErrorReporter,
) : ProxyComponent {

    private val dataStore by lazy { ProxyDataStore(context, metricaDelegate) }
    private val httpClient by lazy {
        ProxyHttpClient(
            userAgent = userAgent,
            okHttpClient = OkHttpClient.Builder().build(),
            metricaDelegate = metricaDelegate,
        )
    }

    override val proxyHolder: ProxyHolder by lazy { ProxyHolderImpl(context, platformUrls) }

    /**
     * Each read of this getter builds a new ProxyManager, but every one of them wraps the same
     * lazily created controller.
     */
    override val proxyManager: ProxyManager
        get() = ProxyManager(
            proxyController = proxyController
        )

    override val proxyController: ProxyController by lazy {
        // Reading the lazy property here makes the controller and outside callers of proxyHolder
        // share a single holder instance.
        val proxyHolder = proxyHolder

        val proxyListLoader = ProxyListLoader(
            context = context,
            dataStore = dataStore,
            proxyHttpClient = httpClient,
            metrica = metricaDelegate
        )

        val proxyHealthChecker = ProxyHealthChecker(
            context = context,
            dataStore = dataStore,
            proxyHttpClient = httpClient
        )

        ProxyControllerImpl(
            context = context,
            proxyHolder = proxyHolder,
            dataStore = dataStore,
            configUpdater = proxyListLoader,
            healthChecker = proxyHealthChecker,
            workerDelegate = workerDelegate
        )
    }
}
