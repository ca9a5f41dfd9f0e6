/*
 * Wires the web cache together. One storage object is shared by the manifests provider, the update
 * interactor and the final WebResourcesProvider, so they all use the same directory. The user
 * agent and reporter go to the cache repository, and the assembled provider is exposed as the
 * responder.
 */
package web.cache.provider

import android.content.Context
import app.webcache.WebResourcesProvider
import app.web_cache.internal.InternalWebResourcesStorage
import app.web_cache.internal.WebResourcesCacheRepository
import app.web_cache.internal.WebResourcesCacheUpdateInteractor
import app.web_cache.internal.WebResourcesManifestsProvider
import auth.delegate.ErrorReporter
import app.webview.resource.ResourceResponder
import app.webview.resource.ResourceResponderProvider

public class WebCacheProviderImpl(
    appManifestUrl: String,
    userAgent: String,
    applicationContext: Context,
    metricaDelegate: ErrorReporter
) : ResourceResponderProvider {


    private val storage = InternalWebResourcesStorage(applicationContext, metricaDelegate)

    private val resourceStore = WebResourcesManifestsProvider(storage)
    private val userAgentHolder = WebResourcesCacheRepository(userAgent, metricaDelegate)

    private val manifestLoader = WebResourcesCacheUpdateInteractor(
        storage, resourceStore, userAgentHolder, metricaDelegate
    )


    private val manager = WebResourcesProvider(
        appManifestUrl,
        resourceStore,
        manifestLoader,
        storage
    )

    /**
     * Returns the same instance on every read, since the manager is built once with this object.
     */
    override val responder: ResourceResponder
        get() = manager
}
