/*
 * Exposes an optional ResourceResponder, and its nested factory builds a provider from a URL, a
 * tag and an ErrorReporter.
 */
package app.webview.resource

import auth.delegate.ErrorReporter

interface ResourceResponderProvider {

    val responder: ResourceResponder?

    interface ResponderFactory {
        fun create(
            url: String,
            tag: String,
            errorReporter: ErrorReporter
        ): ResourceResponderProvider
    }
}
