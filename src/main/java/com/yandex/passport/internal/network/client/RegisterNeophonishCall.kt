package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.response.AuthResponse2
import okhttp3.Response

/**
 * Response handler for the answer that ends a neophonish registration on a track: it has the form of the commit answer, so the client's parseCommit
 * reads it with the stored track id and client id.
 */
class RegisterNeophonishCall(
    private val client: BackendClient,
    private val trackId: String,
    private val clientId: String
) : (Response) -> AuthResponse2 {
    override fun invoke(response: Response): AuthResponse2 = client.parser.parseCommit(response, trackId, clientId)
}
