package com.yandex.passport.internal.util

/**
 * What the account screens add to a web view's own User-Agent, so the account pages can tell
 * they run inside the account SDK.
 */
internal object UserAgent {
    const val suffix: String = "PassportSDK"
}
