/*
 * Forwards a response and both stored strings to the client parser's parseMagicLinkTrack,
 * returning a nullable result.
 */
package com.yandex.passport.internal.network.client

import okhttp3.Response

class MagicLinkTrackCall(
    private val client: BackendClient,
    private val firstArg: String,
    private val secondArg: String
) : (Response) -> Any? {
    override fun invoke(response: Response): Any? = client.parser.parseMagicLinkTrack(response, firstArg, secondArg)
}
