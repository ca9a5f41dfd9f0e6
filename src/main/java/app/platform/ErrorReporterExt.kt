package app.platform

import app.bradenix.network.topLevelDomain
import auth.delegate.ErrorReporter

/**
 * Reports an error that has no exception of its own; an IllegalStateException with the message
 * stands in for it.
 */
fun ErrorReporter.reportError(tag: String, message: String) =
    reportError(tag, message, IllegalStateException(message))

/**
 * Reports an event that carries no attributes.
 */
fun ErrorReporter.reportEvent(eventName: String) = reportEvent(eventName, null)

/**
 * The top-level domain of a URL, as [app.bradenix.network.topLevelDomain] gives it.
 */
fun String?.extractTopLevelDomain(): String = topLevelDomain
