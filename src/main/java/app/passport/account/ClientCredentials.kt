package app.passport.account

/**
 * The client id and secret always come together; neither is nullable.
 */
class ClientCredentials(
    val clientId: String,
    val clientSecret: String
)
