package app.bradenix.crypto

/**
 * Thrown when a startup answer says the server holds no key for this client, so no proxy can be
 * started; it is not retried.
 */
object NoKeyException : Exception("No key for the proxy startup")
