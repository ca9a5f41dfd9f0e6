package app.bradenix.network.integration.metrica

import auth.delegate.ErrorReporter

/**
 * The error and event reporter, under the name the passport helpers use for it.
 */
typealias Metrica = ErrorReporter
