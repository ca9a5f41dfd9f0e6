/*
 * Each create call builds a new WebCacheProviderImpl, with its own storage and cache objects, for
 * the given manifest URL, user agent and reporter, using the factory's application context.
 */
package web.cache.factory

import android.content.Context
import web.cache.provider.WebCacheProviderImpl
import auth.delegate.ErrorReporter
import app.webview.resource.ResourceResponderProvider

public class WebCacheProviderFactoryImpl(
    private val applicationContext: Context
) : ResourceResponderProvider.ResponderFactory {
    public override fun create(
        appManifestUrl: String,
        userAgent: String,
        metricaDelegate: ErrorReporter
    ): ResourceResponderProvider = WebCacheProviderImpl(appManifestUrl, userAgent, applicationContext, metricaDelegate)
}
