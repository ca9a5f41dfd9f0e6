/*
 * Holds the app URL and user agent, and derives apiBaseUrl from appUrl once, at construction.
 */
package c.b.d.r.config

import app.bradenix.network.getHost2

class ServerConfig(
    val appUrl: String,
    val userAgent: UserAgent
) {
    val apiBaseUrl: String = getHost2(appUrl)
}
