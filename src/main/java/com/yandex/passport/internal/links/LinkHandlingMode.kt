/*
 * Pairs each kind of handled link with the URI path that identifies it.
 */
package com.yandex.passport.internal.links

enum class LinkHandlingMode(
    @JvmField
    val path: String
) {
    AUTH_QR("/am/push/qrsecure"),
    AUTH_QR_WITHOUT_QR("/am/pssp/browser/account")
}
