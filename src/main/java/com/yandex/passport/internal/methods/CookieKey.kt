/*
 * Required bundle codec for a cookie, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Cookie

internal object CookieKey : SerializableKey<Cookie>("cookie", true)
