/*
 * Wraps a cookie together with CookieKey, its bundle codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Cookie

internal class CookieValue(value: Cookie) : EntryValue<Cookie>(CookieKey, value)
