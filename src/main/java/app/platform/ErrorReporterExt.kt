package app.platform

import auth.delegate.ErrorReporter

/**
 * Reports an error that has no exception of its own; an IllegalStateException with the message
 * stands in for it.
 */
fun ErrorReporter.reportError(tag: String, message: String) =
    reportError(tag, message, IllegalStateException(message))
