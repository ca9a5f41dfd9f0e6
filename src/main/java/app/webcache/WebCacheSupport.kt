package app.webcache

import auth.delegate.ErrorReporter

/**
 * The provider of the web cache, under the name the cache's wiring builds it by.
 */
internal typealias WebResourcesProvider = WebResourcesProviderImpl

/**
 * [ErrorReporter.reportError] under the argument names the cache's file readers pass.
 */
internal fun ErrorReporter.reportError(message: String, errorMessage: String, throwable: Throwable?) =
    reportError(message, errorMessage, throwable)
