/*
 * Forwards a response and both stored strings to the client parser's parseCommit, returning its
 * result as non-null Any.
 */
package com.yandex.passport.internal.network.client

import okhttp3.Response

class CommitMagicLinkCall(
    private val client: BackendClient,
    private val firstArg: String,
    private val secondArg: String
) : (Response) -> Any {
    override fun invoke(response: Response): Any = client.parser.parseCommit(response, firstArg, secondArg)
}
