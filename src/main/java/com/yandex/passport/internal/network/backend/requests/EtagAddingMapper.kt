package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.time.CommonTime

/**
 * A function that maps [GetUserInfoRequest.Response] type to the same type but with `etag` field.
 * In the constructor needs to provide the raw body and the [okhttp3.Response] response,
 * to get `etag` from the headers field `ETag`
 */
internal class EtagAddingMapper(
    private val body: String,
    private val headers: okhttp3.Response,
    private val responseFactory: GetUserInfoRequest.AccountResponseTransformer,
) : Function1<GetUserInfoRequest.Response, GetUserInfoRequest.Response> {

    /**
     * Only the fields that are not decoded (body, eTag, retrieval time) are filled in.
     */
    override fun invoke(result: GetUserInfoRequest.Response): GetUserInfoRequest.Response {
        val etag = headers.header("ETag")
        // The timestamp is read from the clock when the mapping runs, not taken from the response,
        // so mapping the same result twice gives different timestamps.
        val timestamp = responseFactory.clock.currentTimeMillis()
        return result.copy(body = body, eTag = etag, retrievalTime = CommonTime(timestamp))
    }
}
