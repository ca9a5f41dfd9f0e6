package app.bradenix.api

import com.yandex.go.features.blockbypass.PlatformUrls

interface ProxyHolder {

    val urls: PlatformUrls

    /**
     * Checks the urls passed in, which need not be the held urls.
     */
    fun isBlocked(urls: PlatformUrls): Boolean
}
