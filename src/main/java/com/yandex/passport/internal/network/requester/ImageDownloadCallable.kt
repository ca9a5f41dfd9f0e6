package com.yandex.passport.internal.network.requester

import java.util.concurrent.Callable

/**
 * Downloads the bytes at [url] when called.
 */
class ImageDownloadCallable(
    private val requester: ImageRequester,
    private val url: String,
) : Callable<ByteArray> {
    override fun call(): ByteArray = requester.download(url)
}
