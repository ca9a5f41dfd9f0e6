package c.b.d.r.config

import app.platform.web.sdk.getHost2

class ServerConfig(
    val appUrl: String,
    val userAgent: UserAgent
) {
    val apiBaseUrl: String = appUrl.getHost2()
}
