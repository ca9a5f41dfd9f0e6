/*
 * Sink for errors and events: reports with or without a tag, plain error logging, and events with
 * optional attributes.
 */
package auth.delegate

interface ErrorReporter {

    fun reportError(message: String, error: Throwable?)

    fun reportError(tag: String, message: String, error: Throwable?)

    fun logError(message: String, error: Throwable?)

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?)
}
