/*
 * Gives the current platform URLs and tells whether a given set of them is blocked.
 */
package app.bradenix.api

import com.yandex.go.features.blockbypass.PlatformUrls

interface ProxyHolder {

    fun getUrls(): PlatformUrls

    fun isBlocked(urls: PlatformUrls): Boolean
}
