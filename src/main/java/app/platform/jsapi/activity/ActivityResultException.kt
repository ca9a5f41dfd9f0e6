/*
 * Closed set of activity-result failures, each a singleton object carrying a fixed message.
 */
package app.platform.jsapi.activity

sealed class ActivityResultException(
    message: String
) : Exception(message) {
    object NullUriException : ActivityResultException("Uri cannot be null")
    object CancelledException : ActivityResultException("Contact selection cancelled")
}
