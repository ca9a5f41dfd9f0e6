package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.response.AuthResponse2
import okhttp3.Response

/**
 * Response handler for an answer that ends an authorization without a track (a lite
 * registration): the client's parseCommit reads it with the stored client id.
 */
class ClientCallback(
    private val client: BackendClient,
    private val clientId: String
) : (Response) -> AuthResponse2 {
    override fun invoke(response: Response): AuthResponse2 = client.parser.parseCommit(response, "", clientId)
}
