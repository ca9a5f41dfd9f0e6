package app.passport.account

/**
 * The client id and secret always come together; neither is nullable.
 */
class ClientCredentials(
    val clientId: String,
    val clientSecret: String
) {
    /** The id under the name the application's start reads. */
    val id: String get() = clientId

    /** The secret under the name the application's start reads. */
    val secret: String get() = clientSecret
}
