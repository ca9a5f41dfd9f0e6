/*
 * Builds a proxy holder for the host of the current environment, and creates a new proxy component
 * on each call.
 */
package app.providers

import com.yandex.go.features.blockbypass.PlatformUrls

class ProxyConfigProvider(private val dependencies: AppComponents) : () -> Any? {
    override fun invoke(): Any? {
        return with(dependencies) {
            // The test environment picks testHost and any other picks productionHost; a blank host
            // gives null instead of a holder.
            appFacade.isTestEnvironment.let { isTestEnv ->
                if (isTestEnv) buildCredentials.testHost else buildCredentials.productionHost
            }.takeUnless { host -> host.isBlank() }?.let { host ->
                proxyFactory.create(PlatformUrls(host), proxyHostLazy.value, userAgent, networkConfig).proxyHolder
            }
        }
    }
}
