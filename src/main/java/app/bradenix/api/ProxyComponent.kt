package app.bradenix.api

import app.bradenix.worker.WorkScheduler
import auth.delegate.ErrorReporter
import com.yandex.go.features.blockbypass.PlatformUrls

/**
 * компонент прокси
 */
interface ProxyComponent {

    /**
     * Controller, holder and manager are exposed together; ProxyManager also wraps a
     * ProxyController of its own.
     */
    val proxyController: ProxyController

    val proxyHolder: ProxyHolder

    val proxyManager: ProxyManager

    /** The controller, under the name the activity asks for. */
    fun createProxyController(): ProxyController = proxyController

    /** The manager, under the name the push side asks for. */
    fun proxyManager(): ProxyManager = proxyManager

    /**
     * "заготовка" того, что необходимо сделать, чтобы появился [ProxyComponent]
     */
    interface ProxyFactory {

        fun create(urls: PlatformUrls, workScheduler: WorkScheduler, host: String, metricaDelegate: ErrorReporter): ProxyComponent
    }
}
