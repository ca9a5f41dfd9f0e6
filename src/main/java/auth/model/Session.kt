/*
 * Sealed session carrying a token; Authorized is the sole subtype declared.
 */
package auth.model

sealed class Session(val token: String) {
    class Authorized(token: String) : Session(token)
}
