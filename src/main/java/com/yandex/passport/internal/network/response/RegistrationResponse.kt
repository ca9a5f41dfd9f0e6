package com.yandex.passport.internal.network.response

/**
 * The start of a registration completion: the new track, the names the backend already knows, and
 * the account state that says which completion flow follows (empty when none is needed).
 */
data class RegistrationResponse(
    val trackId: String,
    val firstName: String?,
    val lastName: String?,
    val accountState: String,
) {
    companion object {
        /**
         * The states that have a completion flow.
         */
        val knownStates = setOf("complete_social", "complete_social_with_login", "complete_lite", "complete_neophonish")
    }
}
